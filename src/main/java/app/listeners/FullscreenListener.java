/*
 * Moves the YouTube player between its inline view and the activity's full-screen container.
 * Entering hides the inline view and places the library-supplied view inside the container, which
 * is made visible. Exiting shows the inline view again, then hides and empties the container.
 */
package app.listeners;

import android.view.View;

import com.ixnoren.vu10.activities.ActivityYoutube;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FullscreenListener implements com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener {

    public final ActivityYoutube activity;
    public final YouTubePlayerView playerView;

    public FullscreenListener(ActivityYoutube activity, YouTubePlayerView playerView) {
        this.activity = activity;
        this.playerView = playerView;
    }

    @Override
    public final void onExitFullscreen() {
        playerView.setVisibility(View.VISIBLE);
        activity.fullScreenPlayerView.setVisibility(View.GONE);
        // Emptying the container means the next enter adds its view to an empty layout instead of
        // stacking onto a leftover one.
        activity.fullScreenPlayerView.removeAllViews();
    }

    @Override
    public final void onEnterFullscreen(View view, Function0<Unit> exitFullscreen) {
        playerView.setVisibility(View.GONE);
        activity.fullScreenPlayerView.setVisibility(View.VISIBLE);
        activity.fullScreenPlayerView.addView(view);
    }
}
