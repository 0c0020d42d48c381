package model;

/**
 * The ContainerElement and the rules it follows.
 */
public final class ContainerElement {
    public static final ElementSpec SPEC = new ElementSpec();
}
