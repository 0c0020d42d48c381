/*
 * Builds a navigation drawer from a DrawerBuilder. It moves the container's children into a
 * DrawerLayout and adds a 280 dp panel at the start edge, holding a RecyclerView of drawerItems
 * above a fixed column of stickyItems. It then puts the DrawerLayout back into the container. Both
 * kinds of rows are TextViews filled by bind(), which highlights identifiers found in selected and
 * wires the click path: select, call the builder's listener, then close unless the click was
 * consumed. The list adapter reads builder.drawerItems on every bind.
 */
package drawer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import items.BaseDrawerItem;
import items.DrawableItem;
import model.ClickedItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Side drawer around the container's content: the main list of drawerItems and, under it, the
 * stickyItems. A click reports the main list's position counted from 1 (-1 for a sticky item).
 */
public final class Drawer {
    public static final int SELECTED_COLOR = 0xFFBBDEFB;

    public final DrawerBuilder builder;
    public final DrawerLayout layout;
    public final RecyclerView list;
    public final LinearLayout stickyFooter;
    /**
     * Identifiers to highlight. Only list rows are rebound when this changes, so sticky rows keep
     * the background set in the constructor.
     */
    public final Set<Long> selected = new HashSet<>();

    Drawer(DrawerBuilder builder) {
        this.builder = builder;
        Activity activity = builder.activity;
        layout = new DrawerLayout(activity);
        FrameLayout content = new FrameLayout(activity);
        // Always takes index 0, since each removal shifts the rest down. A view must leave its
        // parent before addView accepts it, and the original order is kept.
        while (builder.container.getChildCount() > 0) {
            View child = builder.container.getChildAt(0);
            builder.container.removeViewAt(0);
            content.addView(child);
        }
        layout.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        list = new RecyclerView(activity);
        list.setLayoutManager(builder.layoutManager != null ? builder.layoutManager : new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = row(activity);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Positions are reported from 1, so a click on the first item passes 1.
                bind((TextView) holder.itemView, builder.drawerItems.get(position), position + 1);
            }

            @Override
            public int getItemCount() {
                return builder.drawerItems == null ? 0 : builder.drawerItems.size();
            }
        });
        // A height of 0 with weight 1 gives the list all the height left above the sticky footer.
        panel.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        stickyFooter = new LinearLayout(activity);
        stickyFooter.setOrientation(LinearLayout.VERTICAL);
        for (BaseDrawerItem item : builder.stickyItems == null ? new ArrayList<BaseDrawerItem>() : builder.stickyItems) {
            TextView row = row(activity);
            bind(row, item, -1);
            stickyFooter.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        panel.addView(stickyFooter);
        // dp(280) at density 2.0 gives 560 px.
        DrawerLayout.LayoutParams panelParams = new DrawerLayout.LayoutParams(dp(280), ViewGroup.LayoutParams.MATCH_PARENT);
        panelParams.gravity = GravityCompat.START;
        layout.addView(panel, panelParams);
        builder.container.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // builder.options is read here only when a toolbar is set, but setSelection always reads
        // it, so it must be set whenever either applies.
        if (builder.toolbar != null && builder.options.actionBarEnabled) {
            builder.toolbar.setNavigationIcon(new DrawerArrowDrawable(activity));
            builder.toolbar.setNavigationOnClickListener(v -> layout.openDrawer(GravityCompat.START));
        }
        // A null Boolean counts as false. Once the drawer has opened without animation, the stored
        // flag stops it opening on later builds.
        if (Boolean.TRUE.equals(builder.showDrawerOnFirstLaunch)) {
            SharedPreferences preferences = activity.getSharedPreferences("drawer", Context.MODE_PRIVATE);
            if (!preferences.getBoolean("shownOnFirstLaunch", false)) {
                layout.openDrawer(GravityCompat.START, false);
                preferences.edit().putBoolean("shownOnFirstLaunch", true).apply();
            }
        }
    }

    /**
     * Highlights the item with this identifier, alone unless multiSelect is on; no click is
     * reported.
     */
    public void setSelection(long identifier) {
        if (!builder.options.multiSelect) {
            selected.clear();
        }
        selected.add(identifier);
        list.getAdapter().notifyDataSetChanged();
    }

    private TextView row(Context context) {
        TextView row = new TextView(context);
        row.setPadding(dp(16), dp(12), dp(16), dp(12));
        row.setTextSize(16);
        row.setTextColor(Color.BLACK);
        row.setCompoundDrawablePadding(dp(16));
        return row;
    }

    private void bind(TextView row, BaseDrawerItem item, int position) {
        row.setText(item.name);
        Drawable icon = item instanceof DrawableItem ? ((DrawableItem) item).icon : null;
        if (icon != null) {
            // setCompoundDrawablesRelative draws with the bounds already set, so the icon is given
            // 24 dp square bounds here.
            icon.setBounds(0, 0, dp(24), dp(24));
        }
        // A null icon also clears any icon a recycled row may still hold.
        row.setCompoundDrawablesRelative(icon, null, null, null);
        // Recomputed on each bind so a recycled row loses an old highlight. Items that share an
        // identifier, such as the default -1, highlight together.
        row.setBackgroundColor(selected.contains(item.identifier) ? SELECTED_COLOR : Color.TRANSPARENT);
        row.setOnClickListener(view -> {
            if (item.selectable) {
                setSelection(item.identifier);
            }
            boolean consumed = builder.onItemClickListener != null
                    && builder.onItemClickListener.onItemClick(view, position, item);
            // Selection happens before the listener runs. The drawer closes only when
            // closeDrawerOnClick is on and the listener is absent or returns false.
            if (!consumed && builder.closeDrawerOnClick) {
                layout.closeDrawer(GravityCompat.START);
            }
        });
    }

    private int dp(int value) {
        // Rounds to whole pixels: 16 dp at density 1.5 gives 24 px, and at 1.33 gives 21.
        return Math.round(value * builder.activity.getResources().getDisplayMetrics().density);
    }

    /**
     * Told of each click; returning true keeps the drawer open.
     */
    public interface DrawerItemClickListener {
        boolean onItemClick(View view, int position, ClickedItem clickedItem);
    }
}
