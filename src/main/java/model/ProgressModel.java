package model;

/**
 * Default values of the ProgressModel.
 */
public final class ProgressModel {
    public static final expression.Expression<Long> DEFAULT_PROGRESS = new expression.Expression<>();
}
