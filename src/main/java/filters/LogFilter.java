package filters;

/**
 * Decides whether a sample is reported.
 */
public interface LogFilter {
    boolean isEnabled();

    /**
     * Reports everything.
     */
    final class Default implements LogFilter {
        public static final Default INSTANCE = new Default();

        @Override
        public boolean isEnabled() {
            return true;
        }
    }
}
