/*
 * Media3 listener event that, for kind 0, reports a state change to a PlaybackListener, and for
 * any other kind passes the stored listener, flag and receiver to fo.U.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.fo;
import com.yandex.mobile.ads.impl.k9_2;
import com.yandex.mobile.ads.impl.m90;

/** Notifies a playback listener or forwards a flag to the ads helper; {@code kind} picks the target. */
@SuppressWarnings("ALL")
public final class ReleaseAction implements androidx.media3.common.util.ListenerSet.Event, m90.a_2 {
    public final int kind;
    public final Object listener;
    public final boolean flag;

    public ReleaseAction(int kind, Object listener, boolean flag) {
        this.kind = kind;
        this.listener = listener;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object receiver) {
        switch (kind) {
            case 0:
                PlaybackListener playbackListener = (PlaybackListener) receiver;
                // onStateChanging runs before onStateChanged on the same receiver, so a listener
                // sees the two calls in that order within one dispatch.
                playbackListener.onStateChanging();
                playbackListener.onStateChanged();
                return;
            default:
                k9_2.a_2 adsSource = (k9_2.a_2) listener;
                k9_2 adsReceiver = (k9_2) receiver;
                fo.U(adsSource, flag, adsReceiver);
                return;
        }
    }
}
