package model;

/**
 * Default values of the DelayModel.
 */
public final class DelayModel {
    public static final expression.Expression<Long> DEFAULT_DELAY = new expression.Expression<>();
}
