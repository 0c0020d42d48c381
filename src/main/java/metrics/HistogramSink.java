/*
 * Declares a destination for named, tagged millisecond samples, plus a shared no-op sink that only
 * passes the name to checkNotNull and discards the sample.
 */
package metrics;

import checks.Preconditions;

public interface HistogramSink {
    void report(String histogramName, String tag, long sampleInMs);

    public static final class NoopHistogramSink implements HistogramSink {
        public static final NoopHistogramSink INSTANCE = new NoopHistogramSink();

        @Override
        public final void report(String histogramName, String tag, long sampleInMs) {
            Preconditions.checkNotNull(histogramName, "histogramName");
        }
    }
}
