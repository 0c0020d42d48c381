package model;

/**
 * Tabs and the title of each tab.
 */
public final class TabsModel {
    public static final ListTemplate ITEMS_TEMPLATE = new ListTemplate();

    public static final class Tab {
        public static final FieldTemplate TITLE_TEMPLATE = new FieldTemplate();
    }
}
