package model;

/**
 * An offset, which must not be negative.
 */
public final class OffsetModel {
    public static final app.dispatch.ConfigValidator OFFSET_VALIDATOR = new app.dispatch.ConfigValidator(9);
}
