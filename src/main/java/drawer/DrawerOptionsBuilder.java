package drawer;

import android.app.Activity;

import style.DrawerStyle;

/**
 * Collects the drawer's settings: with actionBarEnabled the toolbar's home button opens the
 * drawer, with multiSelect a selection keeps the earlier ones highlighted.
 */
public final class DrawerOptionsBuilder {
    public Activity activity;
    public boolean actionBarEnabled;
    public boolean translucentStatusBar;
    public DrawerStyle style;
    public Boolean multiSelect;

    public DrawerOptions build() {
        return new DrawerOptions(this);
    }
}
