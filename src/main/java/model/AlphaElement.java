package model;

/**
 * The AlphaElement and the rules it follows.
 */
public final class AlphaElement {
    public static final ElementSpec SPEC = new ElementSpec();
}
