package model;

/**
 * The default values of a model.
 */
public final class ValueDefaults {
}
