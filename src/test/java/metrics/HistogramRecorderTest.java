/*
 * Tests HistogramRecorder through its record$default entry point, where each set bit of the int
 * mask makes the matching optional argument take its default. The sink lambda records each report
 * as "name/tag/sample" for comparison.
 */
package metrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HistogramRecorderTest {

    final List<String> reports = new ArrayList<>();
    final HistogramRecorder recorder = new HistogramRecorder((name, tag, sample) -> reports.add(name + "/" + tag + "/" + sample));

    @Test
    public void maskBitsReplaceTheOptionalArguments() {
        HistogramRecorder.record$default(recorder, "load", 5L, "net", "t", () -> true, 0);
        // With mask 0 and a filter that returns true, two reports are made: the bare name and the
        // name with the "net." prefix.
        assertEquals(Arrays.asList("load/t/5", "net.load/t/5"), reports);
        reports.clear();
        // The mask 4|8|16 = 28 defaults the prefix, tag and filter, so the passed "net", "t" and
        // null are ignored; only the unprefixed report is made, with a null tag.
        HistogramRecorder.record$default(recorder, "load", 5L, "net", "t", null, 4 | 8 | 16);
        assertEquals(Arrays.asList("load/null/5"), reports);
    }

    @Test
    public void aDisabledFilterReportsNothingAndAMissingOneIsRejected() {
        HistogramRecorder.record$default(recorder, "load", 5L, "net", "t", () -> false, 0);
        assertTrue(reports.isEmpty());
        // With mask 0, the null filter counts as passed rather than defaulted, so it is rejected
        // with an exception that names "filter".
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> HistogramRecorder.record$default(recorder, "load", 5L, null, null, null, 0));
        assertTrue(e.getMessage().contains("filter"));
    }

    @Test
    public void noopSinkRejectsOnlyAMissingName() {
        // A null tag is accepted, but a null name throws.
        HistogramSink.NoopHistogramSink.INSTANCE.report("load", null, 1L);
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> HistogramSink.NoopHistogramSink.INSTANCE.report(null, "t", 1L));
        assertTrue(e.getMessage().contains("histogramName"));
    }
}
