package model;

/**
 * How one text field is made.
 */
public final class FieldTemplate {
}
