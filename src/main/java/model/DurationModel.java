package model;

/**
 * Default values of the DurationModel.
 */
public final class DurationModel {
    public static final expression.Expression<Long> DEFAULT_DURATION = new expression.Expression<>();
}
