package model;

/**
 * How content is laid out.
 */
public final class ContentMode {
}
