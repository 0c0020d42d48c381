package model;

/**
 * Defaults of the NameModel.
 */
public final class NameModel {
    public static final ValueDefaults DEFAULTS = new ValueDefaults();
}
