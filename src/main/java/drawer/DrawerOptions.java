package drawer;

/**
 * The settings of DrawerOptionsBuilder that the drawer acts on.
 */
public final class DrawerOptions {
    public final boolean actionBarEnabled;
    public final boolean multiSelect;

    DrawerOptions(DrawerOptionsBuilder builder) {
        actionBarEnabled = builder.actionBarEnabled;
        multiSelect = Boolean.TRUE.equals(builder.multiSelect);
    }
}
