package listener;

/**
 * Listeners that are told of events.
 */
public final class ListenerSet {

    /**
     * An event handed to each listener of the set.
     */
    public interface Event {
        void invoke(Object listener);
    }
}
