package model;

/**
 * The rules of one kind of element.
 */
public final class ElementSpec {
}
