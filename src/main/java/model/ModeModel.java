package model;

/**
 * Default values of the ModeModel.
 */
public final class ModeModel {
    public static final expression.Expression<ContentMode> DEFAULT_MODE = new expression.Expression<>();
}
