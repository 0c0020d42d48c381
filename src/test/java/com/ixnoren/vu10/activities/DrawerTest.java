/*
 * Tests the navigation drawer of the home and about screens: its channel rows and footer extras,
 * opening on the first start, selection highlighting, the share, rate and apps actions, and the
 * about screen's app list and its loading. The row helper forces a layout so a row's view exists.
 * settledOpen runs the slide to its end before the open state is read, and startHome, tap and
 * titles come from HomeTest.
 */
package com.ixnoren.vu10.activities;

import static com.ixnoren.vu10.activities.HomeTest.startHome;
import static com.ixnoren.vu10.activities.HomeTest.tap;
import static com.ixnoren.vu10.activities.HomeTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import androidx.core.view.GravityCompat;

import com.ixnoren.vu10.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.utils.AdLaunchCounter;
import app.video.ChannelVideoFragment;
import app.video.ItemListFragment;
import drawer.Drawer;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * measure(0, 0) passes UNSPECIFIED specs, and layout then gives a fixed 800 by 4000 area so
     * the holder at position is bound after scrolling. If it is still not bound, the lookup
     * returns null and this throws NullPointerException.
     */
    static View row(Drawer drawer, int position) {
        drawer.list.scrollToPosition(position);
        drawer.list.measure(0, 0);
        drawer.list.layout(0, 0, 800, 4000);
        return drawer.list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets the drawer's slide run to its end. */
    static boolean settledOpen(Drawer drawer) {
        // Idling one second runs the queued animation frames, and the two computeScroll calls
        // advance the drag helpers' settling. The final idle runs whatever the settle posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.layout.computeScroll();
        drawer.layout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        return drawer.layout.isDrawerOpen(GravityCompat.START);
    }

    /**
     * Like startHome but for the about screen, idling two seconds so its list loads.
     */
    static ActivityAbout startAbout() {
        ActivityAbout about = Robolectric.buildActivity(ActivityAbout.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return about;
    }

    /**
     * The adapter counts 19 rows, and the footer holds three extras, with a start drawable on the
     * rate one. The drawer is open on the first start and closed on the second start within the
     * same test.
     */
    @Test
    public void homeDrawerListsChannelsAndExtrasAndOpensOnFirstLaunchOnly() {
        ActivityHome home = startHome();
        Drawer drawer = home.drawer;
        assertEquals(19, drawer.list.getAdapter().getItemCount());
        assertEquals("Алгебра", ((TextView) row(drawer, 1)).getText().toString());
        assertEquals(3, drawer.stickyFooter.getChildCount());
        TextView rate = (TextView) drawer.stickyFooter.getChildAt(0);
        assertEquals("Оценить приложение", rate.getText().toString());
        assertNotNull(rate.getCompoundDrawablesRelative()[0]);
        assertEquals("Наши приложения", ((TextView) drawer.stickyFooter.getChildAt(2)).getText().toString());
        // extras keep the identifiers they were given
        assertEquals(23, home.drawer.builder.stickyItems.get(0).getIdentifier());
        assertTrue(drawer.layout.isDrawerOpen(GravityCompat.START));

        ActivityHome again = startHome();
        assertFalse(again.drawer.layout.isDrawerOpen(GravityCompat.START));
        // The toolbar's navigation button is found as the ImageButton showing a
        // DrawerArrowDrawable, and clicking it must open the drawer.
        for (int i = 0; i < again.toolbar.getChildCount(); i++) {
            View child = again.toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() instanceof DrawerArrowDrawable) {
                child.performClick();
            }
        }
        assertTrue(settledOpen(again.drawer));
    }

    /**
     * Clicking adapter row 3 closes the drawer, puts that channel in the title, makes 3 the single
     * selected identifier and lists its two videos.
     */
    @Test
    public void tappingAChannelClosesTheDrawerAndShowsItsVideos() {
        ActivityHome home = startHome();
        row(home.drawer, 3).performClick();
        assertFalse(settledOpen(home.drawer));
        assertEquals("Обществознание", home.getSupportActionBar().getTitle().toString());
        assertEquals(java.util.Set.of(3L), home.drawer.selected);
        assertEquals(List.of("Обществознание. Вводный урок", "Обществознание. Повторение"), titles(home));
    }

    /**
     * setSelection(5) paints SELECTED_COLOR on row 5 without calling the item click listener,
     * whose recorder returns false after adding the position. A real click on adapter row 5 then
     * reports position 6.
     */
    @Test
    public void selectionHighlightsWithoutAClick() {
        ActivityHome home = startHome();
        List<Integer> clicks = new ArrayList<>();
        home.drawer.builder.onItemClickListener = (view, position, item) -> clicks.add(position) == false;
        home.drawer.setSelection(5);
        assertEquals(Drawer.SELECTED_COLOR, ((android.graphics.drawable.ColorDrawable) row(home.drawer, 5).getBackground()).getColor());
        assertTrue(clicks.isEmpty());
        row(home.drawer, 5).performClick();
        assertEquals(List.of(6), clicks);
    }

    /**
     * Footer child 1 starts a chooser whose wrapped share intent carries the subject and store
     * link, and child 0 opens the store link. Child 2 opens ActivityAbout with the open_next and
     * close_main transitions.
     */
    @Test
    public void extrasShareRateAndOpenOurApps() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityHome home = startHome();
        home.drawer.stickyFooter.getChildAt(1).performClick();
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(context.getString(R.string.subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(context.getString(R.string.googleplay_url), share.getStringExtra(Intent.EXTRA_TEXT));
        home.drawer.stickyFooter.getChildAt(0).performClick();
        assertEquals(context.getString(R.string.googleplay_url), shadowOf(home).getNextStartedActivity().getDataString());
        home.drawer.stickyFooter.getChildAt(2).performClick();
        assertEquals(ActivityAbout.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.open_next, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.close_main, shadowOf(home).getPendingTransitionExitAnimationResourceId());
        // the extras open no list: the next tapped video still opens and keeps the shown channel
        tap(((ChannelVideoFragment) home.currentFragment).recyclerView.mRecyclerView, 1);
        assertEquals(ActivityPlayer.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, AdLaunchCounter.loadValue(context, "predmet"));
    }

    /**
     * The about screen shows 22 drawer rows and lists two apps, each with a drawable id as its
     * url. Tapping app 1 opens the link at index 1 of pril_id, drawer row 4 reloads the same two
     * apps, row 19 opens the store link and app 0 opens the link at index 0.
     */
    @Test
    public void ourAppsListsTheAppsAndOpensTheirLinks() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityAbout about = startAbout();
        assertEquals("Наши приложения", about.getSupportActionBar().getTitle().toString());
        assertEquals(22, about.drawer.list.getAdapter().getItemCount());
        ItemListFragment apps = (ItemListFragment) about.currentFragment;
        assertEquals(2, apps.items.size());
        assertEquals("Видеоуроки 11 класс", apps.items.get(0).get("title"));
        assertEquals(String.valueOf(R.drawable.pril_vu11), apps.items.get(0).get("url"));
        // the automatic first selection opened nothing
        assertNull(shadowOf(about).getNextStartedActivity());
        tap(apps.recyclerView.mRecyclerView, 1);
        assertEquals(context.getResources().getStringArray(R.array.pril_id)[1], shadowOf(about).getNextStartedActivity().getDataString());

        row(about.drawer, 4).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, ((ItemListFragment) about.currentFragment).items.size());
        assertEquals("Наши приложения", about.getSupportActionBar().getTitle().toString());
        row(about.drawer, 19).performClick();
        assertEquals(context.getString(R.string.googleplay_url), shadowOf(about).getNextStartedActivity().getDataString());
        tap(((ItemListFragment) about.currentFragment).recyclerView.mRecyclerView, 0);
        assertEquals(context.getResources().getStringArray(R.array.pril_id)[0], shadowOf(about).getNextStartedActivity().getDataString());
    }

    /**
     * The fragment replaced before its load finishes must end with no items. The new fragment
     * loads again when its view is rebuilt, and the count stays 2 rather than 4, so loading
     * replaces the items instead of appending.
     */
    @Test
    public void appListLoadsForEachNewViewAndNotAfterItsFragmentWent() {
        ActivityAbout about = startAbout();
        row(about.drawer, 4).performClick();
        ItemListFragment gone = (ItemListFragment) about.currentFragment;
        // another channel is chosen while this list's first load is still pending
        new Handler(Looper.getMainLooper()).postDelayed(() -> row(about.drawer, 5).performClick(), 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(gone.items.isEmpty());
        ItemListFragment apps = (ItemListFragment) about.currentFragment;
        assertEquals(2, apps.items.size());
        // its view is made again
        about.getSupportFragmentManager().beginTransaction().detach(apps).commitNow();
        about.getSupportFragmentManager().beginTransaction().attach(apps).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, apps.items.size());
    }
}
