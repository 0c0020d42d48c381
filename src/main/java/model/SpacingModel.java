package model;

/**
 * Defaults of the SpacingModel.
 */
public final class SpacingModel {
    public static final ValueDefaults DEFAULTS = new ValueDefaults();
}
