package app.dispatch;

/**
 * Told of playback events by the dispatch actions and validators.
 */
public interface PlaybackListener {
    void onEventStarted();

    void onEventFinished();

    void onCountChanged(EventInfo eventInfo, int count, long timestamp);

    void onFlagChanged();

    void onStateChanging();

    void onStateChanged();

    void onRenderedFirstFrame();

    void onError();

    void onRecoverableError();

    void onComponentInitialized();

    void onComponentReleased();

    void onLoadStarted();

    void onLoadFinished();

    /**
     * Where and when an event happened.
     */
    final class EventInfo {
    }
}
