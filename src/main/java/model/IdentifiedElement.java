package model;

/**
 * The IdentifiedElement and the rules it follows.
 */
public final class IdentifiedElement {
    public static final ElementSpec SPEC = new ElementSpec();
}
