package collections;

import java.util.Collection;

/**
 * Helpers for collections.
 */
public final class CollectionsKt {

    /**
     * The size of a collection, or the given default for any other iterable.
     */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
