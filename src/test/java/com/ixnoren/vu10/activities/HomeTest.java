/*
 * Tests the home screen: which channel it shows from the stored predmet value, opening the player
 * from a video, retrying a load and searching all channels. It also tests counting selections
 * toward interstitial ads, the rating dialog, and the options menu and back button. The static
 * helpers startHome, titles and tap are shared with DrawerTest. Stored values carry across
 * repeated startHome calls within one test, and several tests rely on that.
 */
package com.ixnoren.vu10.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnoren.vu10.R;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.utils.AdLaunchCounter;
import app.video.ChannelVideoFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * setup takes the activity through create, start, resume and visible. Advancing the main
     * looper by two seconds then runs delayed work so the list has loaded.
     */
    static ActivityHome startHome() {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return home;
    }

    /**
     * Lists the current fragment's titles in order, and throws ClassCastException when the current
     * fragment is not a ChannelVideoFragment.
     */
    static List<String> titles(ActivityHome home) {
        List<String> titles = new ArrayList<>();
        for (HashMap<String, String> item : ((ChannelVideoFragment) home.currentFragment).items) {
            titles.add(item.get("title"));
        }
        return titles;
    }

    /**
     * Sends a down event and, 10 ms later, an up event at the centre of the row's view. row
     * indexes the attached children, not adapter positions, so the two match only while the list
     * shows its first item at the top.
     */
    static void tap(RecyclerView list, int row) {
        View view = list.getChildAt(row);
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Stored 2 selects that channel's title and three videos. The out-of-range values 20 and -3
     * both fall back to channel 0.
     */
    @Test
    public void showsTheStoredChannelAndClampsOutOfRangeOnes() {
        Context context = RuntimeEnvironment.getApplication();
        AdLaunchCounter.saveValue(2, context, "predmet");
        ActivityHome home = startHome();
        assertEquals("Геометрия", home.getSupportActionBar().getTitle().toString());
        assertEquals(List.of("Геометрия. Вводный урок", "Геометрия. Повторение", "Геометрия. Итоговый урок"), titles(home));
        for (int stored : new int[]{20, -3}) {
            AdLaunchCounter.saveValue(stored, context, "predmet");
            assertEquals(0, startHome().currentChannel);
        }
    }

    /**
     * The stored value is set to 0 before the tap, so reading 4 afterwards shows that opening a
     * video stores the channel being shown. The player gets the video's id and title as the ID and
     * NAME extras.
     */
    @Test
    public void tappingAVideoRemembersTheChannelAndOpensThePlayer() {
        Context context = RuntimeEnvironment.getApplication();
        AdLaunchCounter.saveValue(4, context, "predmet");
        ActivityHome home = startHome();
        // The automatic first selection was skipped: nothing was started
        assertNull(shadowOf(home).getNextStartedActivity());
        AdLaunchCounter.saveValue(0, context, "predmet");
        tap(((ChannelVideoFragment) home.currentFragment).recyclerView.mRecyclerView, 1);
        Intent player = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("fizi10v2xxx", player.getStringExtra("ID"));
        assertEquals("Физика. Повторение", player.getStringExtra("NAME"));
        assertEquals(4, AdLaunchCounter.loadValue(context, "predmet"));
    }

    /**
     * The retry state is set up by hand. The click reloads the three items and hides the retry
     * layout with no looper idle, so the reload completes within the click.
     */
    @Test
    public void retryReloadsTheList() {
        ActivityHome home = startHome();
        ChannelVideoFragment list = (ChannelVideoFragment) home.currentFragment;
        list.items.clear();
        list.retryLayout.setVisibility(View.VISIBLE);
        list.getView().findViewById(R.id.raisedRetry).performClick();
        assertEquals(3, list.items.size());
        assertEquals(View.GONE, list.retryLayout.getVisibility());
    }

    /**
     * The search button toggles the search view. An upper-case query matches mixed-case titles of
     * all channels, giving 10 results, and each result carries its channel under predmet. A query
     * that matches nothing empties the list, and closing the search leaves the toolbar titled with
     * the results entry.
     */
    @Test
    public void searchListsMatchesOfAllChannelsIgnoringCase() {
        ActivityHome home = startHome();
        home.searchButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.searchView.getVisibility());
        EditText query = home.searchView.findViewById(com.arlib.floatingsearchview.R.id.search_bar_text);
        query.setText("ИТОГОВЫЙ");
        shadowOf(Looper.getMainLooper()).idle();
        List<String> found = titles(home);
        assertEquals(10, found.size());
        assertEquals("Русский язык. Итоговый урок", found.get(0));
        assertEquals("Русский язык", ((ChannelVideoFragment) home.currentFragment).items.get(0).get("predmet"));
        query.setText("химия");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Химия. Вводный урок", "Химия. Повторение"), titles(home));
        query.setText("нет такого урока");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(titles(home).isEmpty());
        home.searchButton.performClick();
        assertEquals(View.GONE, home.searchView.getVisibility());
        assertEquals("Результаты поиска", home.toolbar.getTitle().toString());
    }

    /**
     * skipAdOnce is cleared so the first selection counts. From a stored 1, four selections count
     * up to 5 and keep the same ad. The fifth resets the counter to 1, after which a different ad
     * replaces the first.
     */
    @Test
    public void everyFifthCountedSelectionShowsTheKeptAdAndRequestsANewOne() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityHome home = startHome();
        InterstitialAd loaded = home.interstitialAd;
        assertNotNull(loaded);
        home.skipAdOnce = false;
        AdLaunchCounter.saveValue(1, context, "admobPreference");
        for (int expected : new int[]{2, 3, 4, 5}) {
            home.onVideoSelected("id", "title");
            assertEquals(expected, AdLaunchCounter.loadValue(context, "admobPreference"));
            assertSame(loaded, home.interstitialAd);
        }
        home.onVideoSelected("id", "title");
        assertEquals(1, AdLaunchCounter.loadValue(context, "admobPreference"));
        // Shown and dismissed, so the dismiss listener dropped it; a new one arrives
        assertNull(home.interstitialAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.interstitialAd);
        assertNotSame(loaded, home.interstitialAd);
    }

    /**
     * With no ad loaded and the counter at 5, the selection still resets the counter to 1 and
     * requests an ad, which arrives on idle.
     */
    @Test
    public void theFifthSelectionBeforeAnyAdLoadedStillResetsAndRequests() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityHome home = startHome();
        home.interstitialAd = null;
        home.skipAdOnce = false;
        AdLaunchCounter.saveValue(5, context, "admobPreference");
        home.onVideoSelected("id", "title");
        assertEquals(1, AdLaunchCounter.loadValue(context, "admobPreference"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.interstitialAd);
    }

    /**
     * The dialog first appears on the third start. Rating 4 closes it, opens the store link and
     * sets disabled in the AppRater preferences. ShadowDialog.reset clears the last dialog, so the
     * final null check proves the next start shows none.
     */
    @Test
    public void ratingDialogFromTheThirdStartOpensTheStoreForHighRatings() {
        Context context = RuntimeEnvironment.getApplication();
        startHome();
        startHome();
        assertNull(ShadowDialog.getLatestDialog());
        ActivityHome home = startHome();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        findRatingBar(dialog.getWindow().getDecorView()).setRating(4);
        assertFalse(dialog.isShowing());
        assertEquals(context.getString(R.string.googleplay_url), shadowOf(home).getNextStartedActivity().getDataString());
        assertTrue(context.getSharedPreferences("AppRater", 0).getBoolean("disabled", false));
        ShadowDialog.reset();
        startHome();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Searches the view tree depth-first and returns the first RatingBar found, or null when there
     * is none.
     */
    static RatingBar findRatingBar(View view) {
        if (view instanceof RatingBar) {
            return (RatingBar) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RatingBar found = findRatingBar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * menuAbout opens the youtube_url link, menuAbout1 shares the message and store link joined by
     * a space, and menuAbout2 opens the store. Pressing back away from the root restores the
     * toolbar and the root flag without finishing the activity.
     */
    @Test
    public void optionsOpenTheChannelShareAndStoreAndBackReturnsToTheList() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityHome home = startHome();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menuAbout));
        assertEquals(context.getString(R.string.youtube_url), shadowOf(home).getNextStartedActivity().getDataString());
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menuAbout1));
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(context.getString(R.string.message) + " " + context.getString(R.string.googleplay_url), share.getStringExtra(Intent.EXTRA_TEXT));
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menuAbout2));
        assertEquals(context.getString(R.string.googleplay_url), shadowOf(home).getNextStartedActivity().getDataString());
        home.isAtRoot = false;
        home.toolbar.setVisibility(View.GONE);
        home.onBackPressed();
        assertEquals(View.VISIBLE, home.toolbar.getVisibility());
        assertTrue(home.isAtRoot);
        assertFalse(home.isFinishing());
    }
}
