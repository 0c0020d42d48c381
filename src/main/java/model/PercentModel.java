package model;

/**
 * Default values of the PercentModel.
 */
public final class PercentModel {
    public static final expression.Expression<Long> DEFAULT_PERCENT = new expression.Expression<>();
}
