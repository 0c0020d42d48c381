package model;

/**
 * A label, with its text and its items.
 */
public final class LabelModel {
    public static final validation.ValueType VALUE_TYPE = new validation.ValueType();

    public static final class Items {
        public static final app.dispatch.ConfigValidator ITEMS_VALIDATOR = new app.dispatch.ConfigValidator(3);
    }
}
