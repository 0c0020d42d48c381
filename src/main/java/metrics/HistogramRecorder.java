/*
 * Sends a millisecond sample to a HistogramSink under its name and, when a prefix is given, again
 * under the prefixed name. Each report is gated by the LogFilter, and a bitmask picks defaults for
 * the optional arguments.
 */
package metrics;

import checks.Preconditions;

import filters.LogFilter;

public final class HistogramRecorder {
    public final HistogramSink sink;

    public HistogramRecorder(HistogramSink sink) {
        this.sink = sink;
    }

    // Set bits of mask replace the optional arguments with their defaults
    public static void record$default(HistogramRecorder recorder, String histogramName, long sampleInMs, String prefix, String tag, LogFilter filter, int mask) {
        /**
         * Bit 4 drops the prefix, bit 8 drops the tag, and bit 16 substitutes LogFilter.Default,
         * so mask 20 clears the prefix and uses the default filter.
         */
        if ((mask & 4) != 0) {
            prefix = null;
        }
        if ((mask & 8) != 0) {
            tag = null;
        }
        if ((mask & 16) != 0) {
            filter = LogFilter.Default.INSTANCE;
        }
        Preconditions.checkNotNull(filter, "filter");
        if (filter.isEnabled()) {
            recorder.sink.report(histogramName, tag, sampleInMs);
        }
        if (prefix == null) {
            return;
        }
        /**
         * With prefix "net" and name "load", the second report goes to "net.load"; the filter is
         * checked again before sending it.
         */
        String prefixedName = prefix + '.' + histogramName;
        if (filter.isEnabled()) {
            recorder.sink.report(prefixedName, tag, sampleInMs);
        }
    }
}
