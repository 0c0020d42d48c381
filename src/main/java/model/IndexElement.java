package model;

/**
 * The IndexElement and the rules it follows.
 */
public final class IndexElement {
    public static final ElementSpec SPEC = new ElementSpec();
}
