package app.shape;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * The outline that edge and corner treatments draw: the points in order, from the start point on.
 */
public final class OutlinePath {
    public final List<PointF> points = new ArrayList<>();
    public float startAngle;
    public float sweepAngle;

    /**
     * Starts a new outline at (0, y).
     */
    public void startAt(float y, float startAngle, float sweepAngle) {
        points.clear();
        points.add(new PointF(0.0f, y));
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    public void lineTo(float x, float y) {
        points.add(new PointF(x, y));
    }
}
