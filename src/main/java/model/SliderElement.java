package model;

/**
 * The SliderElement and the rules it follows.
 */
public final class SliderElement {
    public static final ElementSpec SPEC = new ElementSpec();
}
