package model;

/**
 * A collection, whose items list must not be empty.
 */
public final class CollectionModel {
    public static final app.dispatch.ConfigValidator ITEMS_VALIDATOR = new app.dispatch.ConfigValidator(7);
}
