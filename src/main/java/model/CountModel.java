package model;

/**
 * Default values of the CountModel.
 */
public final class CountModel {
    public static final expression.Expression<Long> DEFAULT_COUNT = new expression.Expression<>();
}
