package ids;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Source of identifiers for drawer items that have none. It starts above the identifiers that
 * the screens give by hand, so a generated one never opens a channel.
 */
public final class IdGenerator {
    public static final AtomicLong counter = new AtomicLong(1000);
}
