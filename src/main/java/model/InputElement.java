package model;

/**
 * The InputElement and the rules it follows.
 */
public final class InputElement {
    public static final ElementSpec SPEC = new ElementSpec();
}
