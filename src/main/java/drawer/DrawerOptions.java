package drawer;

import android.app.Activity;

import style.DrawerStyle;

/**
 * The settings that DrawerOptionsBuilder collected.
 */
public final class DrawerOptions {
    public final Activity activity;
    public final boolean actionBarEnabled;
    public final boolean translucentStatusBar;
    public final DrawerStyle style;
    public final boolean multiSelect;

    DrawerOptions(DrawerOptionsBuilder builder) {
        activity = builder.activity;
        actionBarEnabled = builder.actionBarEnabled;
        translucentStatusBar = builder.translucentStatusBar;
        style = builder.style;
        multiSelect = Boolean.TRUE.equals(builder.multiSelect);
    }
}
