package loading;

/**
 * What happened while loading.
 */
public final class LoadEvent {
}
