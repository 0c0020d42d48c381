package model;

/**
 * A menu and its items, whose text must not be empty.
 */
public final class MenuModel {
    public static final ListTemplate ITEMS_TEMPLATE = new ListTemplate();

    public static final class Item {
        public static final app.dispatch.ModeValidator TEXT_VALIDATOR = new app.dispatch.ModeValidator(2);
    }
}
