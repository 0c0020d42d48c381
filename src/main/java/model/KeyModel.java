package model;

/**
 * A key, which must not be empty.
 */
public final class KeyModel {
    public static final app.dispatch.EventValidator KEY_VALIDATOR = new app.dispatch.EventValidator(25);
}
