package model;

/**
 * Default values of the StartDelayModel.
 */
public final class StartDelayModel {
    public static final expression.Expression<Long> DEFAULT_START_DELAY = new expression.Expression<>();
}
