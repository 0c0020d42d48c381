package model;

/**
 * The ImageElement and the rules it follows.
 */
public final class ImageElement {
    public static final ElementSpec SPEC = new ElementSpec();
}
