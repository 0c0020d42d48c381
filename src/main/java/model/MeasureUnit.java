package model;

/**
 * The unit of a size.
 */
public final class MeasureUnit {
}
