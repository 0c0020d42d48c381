/*
 * Media3 listener event that calls onRenderedFirstFrame on each PlaybackListener it is invoked
 * with.
 */
package app.dispatch;

@SuppressWarnings("ALL")
public final class FrameRenderedAction implements androidx.media3.common.util.ListenerSet.Event {
    public final Object target;

    public FrameRenderedAction(PlaybackListener.EventInfo source, Object target, long timestamp) {
        this.target = target;
    }

    @Override
    public final void invoke(Object receiver) {
        // Any other receiver type throws ClassCastException.
        PlaybackListener playbackListener = (PlaybackListener) receiver;
        playbackListener.onRenderedFirstFrame();
    }
}
