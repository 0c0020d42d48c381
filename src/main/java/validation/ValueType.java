package validation;

/**
 * The type of a checked value.
 */
public final class ValueType {
}
