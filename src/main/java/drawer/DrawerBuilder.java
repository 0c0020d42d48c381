/*
 * Holds the drawer's settings in public fields that the caller sets directly. build() passes the
 * builder itself to Drawer, which reads most fields once but keeps reading drawerItems and options
 * afterwards.
 */
package drawer;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import items.BaseDrawerItem;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Gathers what the side drawer shows and how it behaves; build() puts it around the container's
 * content.
 */
public final class DrawerBuilder {
    public Activity activity;
    public ViewGroup container;
    public RecyclerView.LayoutManager layoutManager;
    public DrawerOptions options;
    public Toolbar toolbar;
    public boolean displayTopDrawer;
    public Boolean showDrawerOnFirstLaunch;
    public boolean closeDrawerOnClick;
    public Bundle savedInstance;
    public boolean restoreSelection;
    public ArrayList<BaseDrawerItem> drawerItems;
    public ArrayList<BaseDrawerItem> stickyItems;
    public Drawer.DrawerItemClickListener onItemClickListener;

    public DrawerBuilder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Creates the list on first use and appends items in order. Duplicates are kept, and it
     * returns this for chaining.
     */
    public DrawerBuilder addItems(BaseDrawerItem... items) {
        if (drawerItems == null) {
            drawerItems = new ArrayList<>();
        }
        Collections.addAll(drawerItems, items);
        return this;
    }

    /**
     * activity and container must be set first, since Drawer uses both at once.
     */
    public Drawer build() {
        return new Drawer(this);
    }
}
