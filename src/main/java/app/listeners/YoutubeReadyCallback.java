package app.listeners;

import player.VideoPlayer;
import youtube.PlayerCallback;

public final class YoutubeReadyCallback implements PlayerCallback {

    /**
     * Starts playback as soon as the player reports ready.
     */
    @Override
    public final void onPlayerReady(VideoPlayer youTubePlayer) {
        youTubePlayer.play();
    }
}
