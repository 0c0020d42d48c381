package model;

/**
 * Default values of the SizeModel.
 */
public final class SizeModel {
    public static final expression.Expression<MeasureUnit> DEFAULT_UNIT = new expression.Expression<>();
}
