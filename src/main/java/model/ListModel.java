package model;

/**
 * A list value.
 */
public final class ListModel {
    public static final validation.ValueType VALUE_TYPE = new validation.ValueType();
}
