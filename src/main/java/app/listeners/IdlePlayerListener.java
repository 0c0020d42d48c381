/*
 * Implements every Media3 player callback listed here as an empty method, so a registered instance
 * receives events and does nothing with them. The class is final and each override is final, so no
 * subclass can attach behaviour to any of these events. Code that needs to react to the player
 * must use a different listener class.
 */
package app.listeners;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import java.util.List;

/**
 * Has no fields, so an instance holds no state and one instance behaves exactly like any other.
 */
public final class IdlePlayerListener implements Player.Listener {

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem item, int reason) {
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo info) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
    }

    @Override
    public final void onRepeatModeChanged(int value) {
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands value) {
    }

    /**
     * This older combined play-when-ready and state callback is empty, as are the two split
     * callbacks above it, so no state change is handled by either route.
     */
    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public final void onAudioSessionIdChanged(int value) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean enabled) {
    }

    /**
     * This and onPlayerErrorChanged are both empty, so playback failures are neither reported nor
     * recovered from by this listener.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
    }

    @Override
    public final void onCues(CueGroup group) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters value) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata value) {
    }

    @Override
    public final void onTracksChanged(Tracks value) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters value) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo previous, Player.PositionInfo current, int reason) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize value) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    /**
     * This is the raw List overload of onCues; the CueGroup overload above is also empty, so cues
     * are ignored through either path.
     */
    @Override
    public final void onCues(List cues) {
    }

}
