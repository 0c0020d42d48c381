/*
 * Checks corner sizes and edge treatments under Robolectric, which supplies working RectF and
 * PointF. Absolute sizes ignore the bounds, sums of sizes flatten and floor at zero, and
 * treatments append points to an OutlinePath.
 */
package app.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.graphics.PointF;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShapeTest {

    final RectF bounds = new RectF(0, 0, 100, 50);

    @Test
    public void absoluteSizeIgnoresBoundsAndComparesByValue() {
        assertEquals(7f, new AbsoluteCornerSize(7f).getCornerSize(bounds), 0f);
        // Equality follows primitive float ==, so 0.0 equals -0.0 while NaN never equals itself.
        assertEquals(new AbsoluteCornerSize(0.0f), new AbsoluteCornerSize(-0.0f));
        assertNotEquals(new AbsoluteCornerSize(Float.NaN), new AbsoluteCornerSize(Float.NaN));
    }

    @Test
    public void sumsFlattenAndClampAtZero() {
        AbsoluteCornerSize base = new AbsoluteCornerSize(4f);
        // 2 over a sum of 3 over base flattens to offset 5 on base itself, giving 5 + 4 = 9. With
        // an offset of -6 the sum is -2, which is clamped to 0.
        SumCornerSize nested = new SumCornerSize(2f, new SumCornerSize(3f, base));
        assertSame(base, nested.cornerSize);
        assertEquals(5f, nested.offset, 0f);
        assertEquals(9f, nested.getCornerSize(bounds), 0f);
        assertEquals(new SumCornerSize(5f, base), nested);
        assertEquals(0f, new SumCornerSize(-6f, base).getCornerSize(bounds), 0f);
        assertNotEquals(new SumCornerSize(5f, new AbsoluteCornerSize(3f)), nested);
    }

    @Test
    public void treatmentsDrawIntoTheOutline() {
        OutlinePath path = new OutlinePath();
        new ArcEdgeTreatment().getCornerPath(20f, 0.5f, path);
        assertEquals(Arrays.asList(new PointF(0f, 10f), new PointF(10f, 0f)), path.points);
        new EdgeTreatment().addSegment(30f, 0.5f, 4f, path);
        assertEquals(new PointF(30f, 0f), path.points.get(2));
    }
}
