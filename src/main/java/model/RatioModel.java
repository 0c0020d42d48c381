package model;

/**
 * Default values of the RatioModel.
 */
public final class RatioModel {
    public static final expression.Expression<Double> DEFAULT_RATIO = new expression.Expression<>();
}
