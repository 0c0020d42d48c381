package model;

/**
 * A list whose items are converted.
 */
public final class ConvertedListModel {
    public static final convert.Converter CONVERTER = new convert.Converter();
}
