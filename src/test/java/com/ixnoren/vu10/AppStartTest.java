/*
 * Runs one test that finds the launcher activity from the package manager's launch intent and
 * waits for it to start the next screen. It then builds that screen from the started intent and
 * checks its title, drawer and video list, printing them as it goes.
 */
package com.ixnoren.vu10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ixnoren.vu10.activities.ActivityHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;

import app.utils.AdLaunchCounter;
import app.video.ChannelVideoFragment;
import items.BaseDrawerItem;

/**
 * Starts the app as its launcher does: the manifest's launcher activity, its two-second pause,
 * then the home screen, whose title, drawer channels and videos are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsAtHomeWithTheStoredChannel() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class comes from the manifest's launch intent, so the test follows whatever
        // activity the manifest names.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        Intent next = null;
        // Polls for at most 100 rounds of 50 ms, about five seconds of real time, running queued
        // main-looper work each round. If nothing starts, next stays null and the following
        // assertion throws NullPointerException.
        for (int waited = 0; next == null && waited < 100; waited++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(ActivityHome.class.getName(), next.getComponent().getClassName());
        // back from home does not return to the splash
        assertTrue(splash.isFinishing());

        // Building from the intent the launcher started hands its extras to the screen. The
        // two-second idle lets posted loading finish before the fields are read.
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ChannelVideoFragment list = (ChannelVideoFragment) home.currentFragment;
        System.out.println("Title: " + home.getSupportActionBar().getTitle());
        for (BaseDrawerItem item : home.drawer.builder.drawerItems) {
            System.out.println("Channel: " + item.name);
        }
        for (HashMap<String, String> video : list.items) {
            System.out.println("Video: " + video.get("title") + " (" + video.get("videoId") + ")");
        }
        assertEquals("Русский язык", String.valueOf(home.getSupportActionBar().getTitle()));
        assertEquals(19, home.drawer.builder.drawerItems.size());
        assertEquals(3, list.items.size());
        // The splash set the ad counter to 1, and creating the list's view counted one more
        assertEquals(2, AdLaunchCounter.loadValue(context, "admobPreference"));
    }
}
