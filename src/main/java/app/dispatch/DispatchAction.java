/*
 * Media3 listener event that delivers an index and timestamps to one of two receiver types, chosen
 * by kind. Kind 0 treats payload as an EventInfo and calls onCountChanged on a PlaybackListener;
 * any other kind passes payload, index, timestamp, duration and the receiver to fo.m.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.fo;
import com.yandex.mobile.ads.impl.k9_2;
import com.yandex.mobile.ads.impl.m90;

/** Forwards a count and times either to a playback listener or to the ads helper; {@code kind} picks the target. */
@SuppressWarnings("ALL")
public final class DispatchAction implements androidx.media3.common.util.ListenerSet.Event, m90.a_2 {
    public final int kind;
    public final Object payload;
    public final int index;
    public final long timestamp;
    public final long duration;

    public DispatchAction(Object payload, int index, long timestamp, long duration, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
        this.timestamp = timestamp;
        this.duration = duration;
    }

    @Override
    public final void invoke(Object receiver) {
        switch (kind) {
            case 0:
                // Payload must match the kind, an EventInfo here and a k9_2.a_2 otherwise, or the
                // cast throws ClassCastException. duration is read only by the other branch.
                PlaybackListener.EventInfo eventInfo = (PlaybackListener.EventInfo) payload;
                PlaybackListener playbackListener = (PlaybackListener) receiver;
                playbackListener.onCountChanged(eventInfo, index, timestamp);
                return;
            default:
                k9_2.a_2 adsSource = (k9_2.a_2) payload;
                k9_2 adsReceiver = (k9_2) receiver;
                fo.m(adsSource, index, timestamp, duration, adsReceiver);
                return;
        }
    }
}
