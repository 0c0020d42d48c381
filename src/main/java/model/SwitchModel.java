/*
 * Holds shared default expressions for a switch's enabled flag and for the text of its state.
 */
package model;

/**
 * Default values of the SwitchModel.
 */
public final class SwitchModel {
    public static final expression.Expression<Boolean> DEFAULT_ENABLED = new expression.Expression<>();

    public static final class State {
        public static final expression.Expression<String> DEFAULT_TEXT = new expression.Expression<>();
    }
}
