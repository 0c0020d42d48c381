package model;

/**
 * Default values of the FractionModel.
 */
public final class FractionModel {
    public static final expression.Expression<Double> DEFAULT_FRACTION = new expression.Expression<>();
}
