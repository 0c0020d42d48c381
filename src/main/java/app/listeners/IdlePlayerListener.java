package app.listeners;

import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.j_2;
import androidx.media3.common.k_2;
import androidx.media3.common.n_2;
import androidx.media3.common.v;
import androidx.media3.common.w_2;
import androidx.media3.common.x;

import captions.CaptionGroup;
import playback.PlaybackError;

import java.util.List;

/**
 * Every Player.Listener callback here has an empty body, so registering an instance observes
 * player events without reacting to any of them.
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
    public final void X(j_2 item, int reason) {
    }

    @Override
    public final void W(androidx.media3.common.f_2 info) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
    }

    @Override
    public final void M(int value) {
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void a0(Player.a_2 value) {
    }

    /**
     * This combined callback and the separate play-when-ready and playback-state callbacks are all
     * empty, so no state change is ever handled twice.
     */
    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public final void R(int value) {
    }

    @Override
    public final void I(boolean enabled) {
    }

    @Override
    public final void q() {
    }

    @Override
    public final void C(PlaybackError error) {
    }

    @Override
    public final void n(CaptionGroup group) {
    }

    @Override
    public final void m(Metadata metadata) {
    }

    @Override
    public final void J(n_2 value) {
    }

    @Override
    public final void N(k_2 value) {
    }

    @Override
    public final void V(w_2 value) {
    }

    @Override
    public final void Q(v value) {
    }

    @Override
    public final void A(Player.b_2 value) {
    }

    @Override
    public final void u(int reason, Player.d_2 previous, Player.d_2 current) {
    }

    @Override
    public final void k() {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    @Override
    public final void b(x value) {
    }

    @Override
    public final void D(PlaybackError error) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    /**
     * Takes a raw List and ignores it, so element types are never checked.
     */
    @Override
    public final void onCues(List cues) {
    }

}
