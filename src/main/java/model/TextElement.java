package model;

/**
 * The TextElement and the rules it follows.
 */
public final class TextElement {
    public static final ElementSpec SPEC = new ElementSpec();
}
