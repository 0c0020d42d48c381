package model;

/**
 * Defaults of the SequenceModel.
 */
public final class SequenceModel {
    public static final ValueDefaults DEFAULTS = new ValueDefaults();
}
