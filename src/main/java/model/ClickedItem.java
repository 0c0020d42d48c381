package model;

/**
 * A drawer entry as the click listener sees it.
 */
public interface ClickedItem {
    long getIdentifier();
}
