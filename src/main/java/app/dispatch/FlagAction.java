/*
 * Media3 listener event that either signals a flag change to a PlaybackListener or hands a stored
 * flag to fo.c0, chosen by kind.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.fo;
import com.yandex.mobile.ads.impl.k9_2;
import com.yandex.mobile.ads.impl.m90;

/** Notifies a playback listener or forwards a flag to the ads helper; {@code kind} picks the target. */
@SuppressWarnings("ALL")
public final class FlagAction implements androidx.media3.common.util.ListenerSet.Event, m90.a_2 {
    public final int kind;
    public final Object listener;
    public final boolean flag;

    public FlagAction(int kind, Object listener, boolean flag) {
        this.kind = kind;
        this.listener = listener;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object receiver) {
        switch (kind) {
            case 0:
                // Kind 0 uses only the receiver; the stored listener and flag are read solely by
                // the default branch, where listener must be a k9_2.a_2.
                PlaybackListener playbackListener = (PlaybackListener) receiver;
                playbackListener.onFlagChanged();
                return;
            default:
                k9_2.a_2 adsSource = (k9_2.a_2) listener;
                k9_2 adsReceiver = (k9_2) receiver;
                fo.c0(adsSource, flag, adsReceiver);
                return;
        }
    }
}
