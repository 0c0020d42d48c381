package items;

import android.graphics.drawable.Drawable;

/**
 * A drawer entry shown with an icon before its name.
 */
public class DrawableItem extends BaseDrawerItem {
    public Drawable icon;

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
