/*
 * Shows a navigation drawer that lists channels from resource arrays plus three fixed actions
 * (rate, share, more apps), and hosts an ItemListFragment for the chosen channel. onCreate
 * restores the last channel index through AdLaunchCounter, builds the drawer, then opens that
 * channel's fragment. Drawer clicks either swap in a new fragment or launch intents. selectedIndex
 * is shared state that clicks write and that showChannel and the back-stack listener read. The
 * drawer must be built before showChannel runs, and firstOpen makes onVideoSelected skip the first
 * selection after each channel opens.
 */
package com.ixnoren.vu10.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixnoren.vu10.R;

import drawer.Drawer;
import drawer.DrawerBuilder;
import drawer.DrawerOptions;
import drawer.DrawerOptionsBuilder;

import ids.IdGenerator;

import items.BaseDrawerItem;
import items.ChannelItem;
import items.DrawableItem;

import java.util.ArrayList;
import java.util.Collections;

import model.ClickedItem;

import app.utils.AdLaunchCounter;

import style.DrawerStyle;

import app.video.ItemListFragment;

public final class ActivityAbout extends AppCompatActivity implements ItemListFragment.VideoSelectedListener {

    /**
     * Null until onCreate builds it; showChannel dereferences it, so it must not be called before
     * then.
     */
    public Drawer drawer = null;
    public Fragment currentFragment;
    /**
     * Zero-based index into channelIds; drawer clicks set it to the clicked position minus one.
     */
    public int selectedIndex = 0;
    public String[] channelNames;
    public String[] channelIds;
    public FrameLayout fragmentContainer;
    /**
     * True right after a channel opens, so the next onVideoSelected call is swallowed instead of
     * launching a link.
     */
    public boolean firstOpen = true;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);
        // Read the stored channel index
        int storedChannel = AdLaunchCounter.loadValue(this, "predmet");
        // Stored values of 20 or more fall back to 0, and negatives are clamped just below, so 25
        // becomes 0 and -3 becomes 0. The result must still be below channelIds.length for the
        // lookups further down.
        if (storedChannel < 20) {
            selectedIndex = AdLaunchCounter.loadValue(this, "predmet");
        } else {
            selectedIndex = 0;
        }
        if (selectedIndex < 0) {
            selectedIndex=0;
        }

        fragmentContainer = findViewById(R.id.fragment_container);
        fragmentContainer.setVisibility(View.VISIBLE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();

        channelNames = getResources().getStringArray(R.array.channel_names11);
        channelIds = getResources().getStringArray(R.array.channel_id11);

        // Each channel item's identifier equals its array index, which lets the click listener
        // treat identifiers 0 to 20 as channels; channelNames must be at least as long as
        // channelIds.
        ChannelItem[] items = new ChannelItem[channelIds.length];
        for (int i = 0; i < channelIds.length; i++) {
            ChannelItem item = new ChannelItem();
            item.setName(channelNames[i]);
            item.identifier = i;
            item.selectable = false;
            items[i] = item;
        }

        // The fixed actions take identifiers 21 to 23, just above the channel range, and the click
        // listener dispatches on those exact values.
        DrawableItem[] extraItems = new DrawableItem[3];
        DrawableItem itemGiveFive = new DrawableItem();
        itemGiveFive.setName("Оцени приложение");
        itemGiveFive.identifier = 23;
        itemGiveFive.selectable = false;
        itemGiveFive.setIcon(getResources().getDrawable(R.drawable.rate));
        extraItems[0] = itemGiveFive;

        DrawableItem itemSendFriend = new DrawableItem();
        itemSendFriend.setName("Отправь приложение другу");
        itemSendFriend.identifier = 22;
        itemSendFriend.selectable = false;
        itemSendFriend.setIcon(getResources().getDrawable(R.drawable.sharem));
        extraItems[1] = itemSendFriend;

        DrawableItem itemMoreApp = new DrawableItem();
        itemMoreApp.setName("Еще приложения");
        itemMoreApp.identifier = 21;
        itemMoreApp.selectable = false;
        itemMoreApp.setIcon(getResources().getDrawable(R.drawable.contacts));
        extraItems[2] = itemMoreApp;

        /// Build Drawer
        DrawerOptionsBuilder optionsBuilder = new DrawerOptionsBuilder();
        optionsBuilder.activity = this;
        optionsBuilder.actionBarEnabled = true;
        optionsBuilder.translucentStatusBar = false;
        optionsBuilder.style = new DrawerStyle();
        optionsBuilder.multiSelect = Boolean.FALSE;
        DrawerOptions options = optionsBuilder.build();

        DrawerBuilder drawerBuilder = new DrawerBuilder(this);
        drawerBuilder.container = findViewById(android.R.id.content);
        drawerBuilder.activity = this;
        drawerBuilder.layoutManager = new LinearLayoutManager(this);
        drawerBuilder.options = options;
        drawerBuilder.displayTopDrawer = false;
        drawerBuilder.showDrawerOnFirstLaunch = Boolean.TRUE;
        drawerBuilder.closeDrawerOnClick = true;
        drawerBuilder.savedInstance = savedInstanceState;
        drawerBuilder.addItems(items);
        if (drawerBuilder.drawerItems == null) {
            drawerBuilder.drawerItems = new ArrayList<>();
        }
        ArrayList<BaseDrawerItem> drawerItems = drawerBuilder.drawerItems;
        // Give items without an identifier a generated one
        for (int i = 0; i < 3; i++) {
            BaseDrawerItem extraItem = extraItems[i];
            if (extraItem.getIdentifier() == -1) {
                extraItem.setIdentifier(IdGenerator.counter.incrementAndGet());
            }
        }
        // The extras are appended after the channel items, so they sit at drawer positions after
        // every channel.
        Collections.addAll(drawerItems, extraItems);
        drawerBuilder.onItemClickListener = new Drawer.DrawerItemClickListener() {
            @Override
            public boolean onItemClick(View view, int position, ClickedItem clickedItem) {
                // This is assigned before the identifier is checked, so clicking an extra action
                // also changes selectedIndex, which the back-stack listener reads later. For
                // drawer position 3, the channel index becomes 2.
                selectedIndex = position -1;

                if (clickedItem != null) {
                    // Identifiers 0 to 20 mark channels, but the channelIds index comes from the
                    // position, not from the identifier.
                    if (clickedItem.getIdentifier() >= 0 && clickedItem.getIdentifier() <= 20) {
                        // Reset so that the new fragment's first onVideoSelected call is ignored.
                        firstOpen = true;

                        // Open video list
                        showChannel(selectedIndex);

                        Bundle bundle = new Bundle();
                        bundle.putString("channel_id", channelIds[selectedIndex]);
                        currentFragment = new ItemListFragment();
                        currentFragment.setArguments(bundle);
                        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
                        tx.replace(R.id.fragment_container, currentFragment);
                        tx.commit();
                    }
                    else if (clickedItem.getIdentifier() == 21)  {
                        // Starts a fresh instance of this same activity on top, with custom enter
                        // and exit animations.
                        Intent aboutIntent = new Intent(getApplicationContext(), ActivityAbout.class);
                        startActivity(aboutIntent);
                        overridePendingTransition(R.anim.open_next, R.anim.close_main);
                    }
                    else if ((clickedItem.getIdentifier() == 22))  {
                        // Plain-text share whose subject and body (the store URL) come from string
                        // resources, shown through a chooser titled share_to.
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        String s = getString(R.string.subject);
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, s );
                        s = getString(R.string.googleplay_url);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, s);
                        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_to)));
                    }

                    else if ((clickedItem.getIdentifier() == 23))  {
                        // Opens the store URL with ACTION_VIEW so that whichever installed app can
                        // view it handles it.
                        String url = getString(R.string.googleplay_url);
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);

                    }
                }

                return false;
            }
        };
        drawerBuilder.savedInstance = savedInstanceState;
        drawerBuilder.restoreSelection = true;
        drawer = drawerBuilder.build();

        // Open video list
        showChannel(selectedIndex);
        // These are the same steps a channel click runs, applied at startup to the restored index;
        // replace drops any fragment already in the container.
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", channelIds[selectedIndex]);
        currentFragment = new ItemListFragment();
        currentFragment.setArguments(bundle);
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.replace(R.id.fragment_container, currentFragment);
        tx.commit();
        // Add hook for back stack
        FragmentManager fm = getSupportFragmentManager();
        // Whenever the back stack changes and an ItemListFragment is on top of the container, the
        // drawer selection is synced back to selectedIndex.
        FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                Fragment top = getSupportFragmentManager().findFragmentById(R.id.fragment_container);

                if (top != null) {
                    // The comparison is on exact class names, so a subclass of ItemListFragment
                    // would not match.
                    if (top.getClass().getName().equals(ItemListFragment.class.getName())) {
                        showChannel(selectedIndex);
                    }
                }
            }
        };
        fm.addOnBackStackChangedListener(backStackListener);

        // The selection is set again only on a fresh start; when a saved state is being restored,
        // this step is skipped.
        if (savedInstanceState == null) {
            drawer.setSelection(selectedIndex);
        }

        fragmentContainer.requestFocus();
    }
    /**
     * Sets the title and selects the given channel in the drawer.
     *
     * @param channelIndex index of the channel to select
     */
    public final void showChannel(int channelIndex) {
        // Set title
        getSupportActionBar().setTitle("Наши приложения");

        // channelIndex only drives the drawer selection; the title above is the same fixed text
        // for every channel.
        drawer.setSelection(channelIndex);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returning false keeps the activity from showing an options menu.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        return false;
    }
    @Override public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * ItemListFragment calls this through VideoSelectedListener; title is unused, and link must
     * parse as a URI that an installed app can view.
     */
    @Override
    public final void onVideoSelected(String link, String title) {
        // Ignore the first selection after a channel is opened
        if(firstOpen)
        {
            firstOpen = false;
        }
        // Open video
        else
        {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(link));
            startActivity(i);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A result for request code 1 rebuilds the activity with recreate, which reruns onCreate
        // and reloads the stored channel.
        if (requestCode == 1)
        {
            recreate();
        }
    }

}
