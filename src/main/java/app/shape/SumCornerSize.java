/*
 * Corner size that adds a fixed offset to another corner size and clamps the sum at zero.
 */
package app.shape;

import android.graphics.RectF;

import java.util.Arrays;

public final class SumCornerSize implements CornerSize {

    public final CornerSize cornerSize;
    public final float offset;

    public SumCornerSize(float offset, CornerSize cornerSize) {
        // Flatten nested sums so the stored size is never itself a sum.
        while (cornerSize instanceof SumCornerSize) {
            // For example, Sum(2, Sum(3, s)) is stored as offset 5 over s.
            offset += ((SumCornerSize) cornerSize).offset;
            cornerSize = ((SumCornerSize) cornerSize).cornerSize;
        }
        this.cornerSize = cornerSize;
        this.offset = offset;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        // Clamped at zero, so a base of 4 with offset -6 gives 0, not -2.
        return Math.max(0.0f, cornerSize.getCornerSize(bounds) + offset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SumCornerSize)) {
            return false;
        } else {
            SumCornerSize that = (SumCornerSize) obj;
            // Because of flattening, Sum(1, Sum(2, s)) equals Sum(3, s). Sums over different bases
            // still differ even when they resolve to the same size.
            return cornerSize.equals(that.cornerSize) && offset == that.offset;
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{cornerSize, offset});
    }
}
