/*
 * Starts playback as soon as the YouTube player is handed over, keeping no state and doing nothing
 * else.
 */
package app.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;

public final class YoutubeInitCallback implements YouTubePlayerCallback {

    @Override
    public final void onYouTubePlayer(YouTubePlayer youTubePlayer) {
        youTubePlayer.play();
    }
}
