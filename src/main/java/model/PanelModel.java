/*
 * Holds two shared static defaults: a Boolean expression and, in Header, a String expression.
 */
package model;

/**
 * Default values of the PanelModel.
 */
public final class PanelModel {
    public static final expression.Expression<Boolean> DEFAULT_VISIBLE = new expression.Expression<>();

    public static final class Header {
        public static final expression.Expression<String> DEFAULT_TEXT = new expression.Expression<>();
    }
}
