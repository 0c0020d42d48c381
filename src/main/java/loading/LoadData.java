package loading;

/**
 * What was being loaded.
 */
public final class LoadData {
}
