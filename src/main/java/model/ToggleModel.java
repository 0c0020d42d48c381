package model;

/**
 * Default values of the ToggleModel.
 */
public final class ToggleModel {
    public static final expression.Expression<Boolean> DEFAULT_ENABLED = new expression.Expression<>();
}
