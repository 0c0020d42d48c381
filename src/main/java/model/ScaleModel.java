package model;

/**
 * A scale, which must be above zero.
 */
public final class ScaleModel {
    public static final app.dispatch.ConfigValidator SCALE_VALIDATOR = new app.dispatch.ConfigValidator(8);
}
