/*
 * Robolectric tests for the three video screens (ActivityPlayer, ActivityYoutube, ActivityAudio),
 * run against a YouTubePlayer proxy that records every call. Each test builds a screen from an
 * intent, either the one a tap on the home screen starts or one built by hand. It then calls
 * ready() to play the embedded page's part, so the screen's player listeners receive the proxy.
 * Finally it checks the recorded calls and the intents the buttons start. The calls list belongs
 * to the test instance, which JUnit creates anew for each test, so one test's calls never reach
 * another.
 */
package com.ixnoren.vu10.activities;

import static com.ixnoren.vu10.activities.HomeTest.startHome;
import static com.ixnoren.vu10.activities.HomeTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import com.ixnoren.vu10.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.video.ChannelVideoFragment;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /** Every call the activity makes on the player, as "name args". */
    final List<String> calls = new ArrayList<>();
    /**
     * Returns false for boolean methods because returning null where a primitive is expected would
     * throw on unboxing; void and object methods get null.
     */
    final YouTubePlayer player = (YouTubePlayer) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{YouTubePlayer.class}, (proxy, method, args) -> {
                // A method with no parameters has null args, so play() is recorded as plain
                // "play", while loadVideo("abc", 90.5f) becomes "loadVideo [abc, 90.5]".
                calls.add(method.getName() + (args == null ? "" : " " + java.util.Arrays.toString(args)));
                return method.getReturnType() == boolean.class ? false : null;
            });

    /**
     * Reaches the WebView through two private fields by reflection, so the field names must match
     * the library's own or getField fails.
     */
    static WebViewYouTubePlayer webView(YouTubePlayerView view) {
        LegacyYouTubePlayerView legacy = ReflectionHelpers.getField(view, "legacyTubePlayerView");
        return ReflectionHelpers.getField(legacy, "webViewYouTubePlayer");
    }

    /** Plays the web page's part: the player API is up, then the player reports ready. */
    List<YouTubePlayerListener> ready(YouTubePlayerView view) {
        // Fires each registered network callback with a network, then idles the main looper so any
        // work those callbacks posted runs before the page reports the API ready.
        ConnectivityManager connectivity = view.getContext().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        shadowOf(Looper.getMainLooper()).idle();
        webView(view).onYouTubeIFrameAPIReady();
        // Copies the listeners so that a listener added or removed during onReady does not disturb
        // the loop; the copy is returned so tests can fire further events.
        List<YouTubePlayerListener> listeners = new ArrayList<>(webView(view).getListeners());
        for (YouTubePlayerListener listener : listeners) {
            listener.onReady(player);
        }
        return listeners;
    }

    /**
     * Takes the intent that a tap at position 2 of the home screen's video list starts, so the
     * player screen gets the extras the home screen really sends.
     */
    static Intent playerIntentFromHome() {
        ActivityHome home = startHome();
        tap(((ChannelVideoFragment) home.currentFragment).recyclerView.mRecyclerView, 2);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void playerPlaysTheVideoAndOpensTheFullScreenAtItsPosition() {
        Intent intent = playerIntentFromHome();
        ActivityPlayer activity = Robolectric.buildActivity(ActivityPlayer.class, intent).setup().get();
        assertEquals("Русский язык. Итоговый урок", ((TextView) activity.findViewById(R.id.video_title)).getText().toString());
        List<YouTubePlayerListener> listeners = ready(activity.playerView);
        // A screen opened from the list starts the video at 0 seconds.
        assertTrue(calls.contains("loadVideo [russ10v3xxx, 0.0]"));
        // The player reports 12.5 seconds; the full-screen intent below carries 12.5 × 1000 =
        // 12500 as TIME.
        for (YouTubePlayerListener listener : listeners) {
            listener.onCurrentSecond(player, 12.5f);
        }
        activity.findViewById(R.id.youtube_button).performClick();
        Intent youtube = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityYoutube.class.getName(), youtube.getComponent().getClassName());
        assertEquals("russ10v3xxx", youtube.getStringExtra("ID"));
        assertEquals("Русский язык. Итоговый урок", youtube.getStringExtra("NAME"));
        assertEquals(12500f, youtube.getFloatExtra("TIME", 0), 0f);
    }

    @Test
    public void youtubeScreenLoadsAtTheTimeAndHandlesItsButtons() {
        // TIME 90500 is in milliseconds, so the screen loads the video at 90500 / 1000 = 90.5
        // seconds.
        Intent intent = new Intent().putExtra("ID", "abc").putExtra("NAME", "Урок").putExtra("TIME", 90500f);
        ActivityYoutube activity = Robolectric.buildActivity(ActivityYoutube.class, intent).setup().get();
        assertEquals(View.GONE, activity.fullScreenPlayerView.getVisibility());
        // Rotates before the page is ready, so both player views are checked after a landscape
        // change.
        activity.onConfigurationChanged(landscape());
        ready(activity.playerView);
        assertTrue(calls.contains("loadVideo [abc, 90.5]"));
        assertTrue(calls.contains("play"));
        for (YouTubePlayerView view : new YouTubePlayerView[]{activity.playerView, activity.fullScreenPlayerView}) {
            // Spaces are stripped so the player options match however the page's JSON is spaced.
            String page = shadowOf(webView(view)).getLastLoadDataWithBaseURL().data.replace(" ", "");
            for (String option : new String[]{"\"controls\":1", "\"rel\":0", "\"cc_load_policy\":0", "\"fs\":0"}) {
                assertTrue(option, page.contains(option));
            }
        }

        activity.findViewById(R.id.share_button).performClick();
        // The share button starts a chooser, and the actual share intent sits in its EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.youtube.com/watch?v=abc", share.getStringExtra(Intent.EXTRA_TEXT));

        View custom = new View(activity);
        WebChromeClient chrome = webView(activity.playerView).getWebChromeClient();
        // Simulates the web view entering full screen: the screen must hide the normal view, show
        // the full-screen one and attach the custom view to it; onHideCustomView must undo both.
        chrome.onShowCustomView(custom, () -> { });
        assertEquals(View.GONE, activity.playerView.getVisibility());
        assertEquals(View.VISIBLE, activity.fullScreenPlayerView.getVisibility());
        assertSame(activity.fullScreenPlayerView, custom.getParent());
        chrome.onHideCustomView();
        assertEquals(View.VISIBLE, activity.playerView.getVisibility());
        assertEquals(View.GONE, activity.fullScreenPlayerView.getVisibility());

        activity.findViewById(R.id.audio_button).performClick();
        // The audio button finishes this screen as well as starting ActivityAudio with the same
        // ID.
        assertTrue(activity.isFinishing());
        Intent audio = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityAudio.class.getName(), audio.getComponent().getClassName());
        assertEquals("abc", audio.getStringExtra("ID"));
    }

    @Test
    public void youtubeScreenWithoutExtrasStartsAtZero() {
        // With no extras the ID is null and TIME falls back to 0, giving "loadVideo [null, 0.0]".
        ActivityYoutube activity = Robolectric.buildActivity(ActivityYoutube.class).setup().get();
        ready(activity.playerView);
        assertTrue(calls.contains("loadVideo [null, 0.0]"));
    }

    static Configuration landscape() {
        Configuration configuration = new Configuration();
        configuration.orientation = Configuration.ORIENTATION_LANDSCAPE;
        return configuration;
    }

    @Test
    public void youtubePlayerAndBackButtonsLeaveTheScreen() {
        Intent intent = new Intent().putExtra("ID", "abc").putExtra("NAME", "Урок");
        ActivityYoutube activity = Robolectric.buildActivity(ActivityYoutube.class, intent).setup().get();
        activity.findViewById(R.id.player_button).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(ActivityPlayer.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second screen is built because the first is already finishing after the player button.
        ActivityYoutube other = Robolectric.buildActivity(ActivityYoutube.class, intent).setup().get();
        other.findViewById(R.id.back_button).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void audioPlaysWithThePlayerHidden() {
        Intent intent = new Intent().putExtra("ID", "abc").putExtra("NAME", "Урок");
        ActivityAudio activity = Robolectric.buildActivity(ActivityAudio.class, intent).setup().get();
        assertEquals("Урок", ((TextView) activity.findViewById(R.id.video_title)).getText().toString());
        // The audio screen keeps the player view GONE yet still loads the video from 0 seconds.
        assertEquals(View.GONE, activity.playerView.getVisibility());
        ready(activity.playerView);
        assertTrue(calls.contains("loadVideo [abc, 0.0]"));
        activity.findViewById(R.id.youtube_button).performClick();
        assertEquals(ActivityYoutube.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
