package convert;

/**
 * Turns a raw value into a model's value.
 */
public final class Converter {
}
