/*
 * Traces a corner into an OutlinePath, scaling its start and end points by length times
 * interpolation.
 */
package app.shape;

import corner.CornerStyle;

public final class ArcEdgeTreatment extends CornerStyle {

    public float lastAngle = -1f;

    public final void getCornerPath(float length, float interpolation, OutlinePath shapePath) {
        shapePath.startAt(interpolation * length, 180.0f, 90.0f);
        // Since sin 90° is 1 and sin 0° is 0, length 10 at interpolation 0.5 ends the line at (5,
        // 0).
        float interpolatedMaxLength = (float) (Math.sin(Math.toRadians(90)) * interpolation * length);
        float interpolatedMinLength = (float) (Math.sin(Math.toRadians(0.0f)) * interpolation * length);
        shapePath.lineTo(interpolatedMaxLength, interpolatedMinLength);
    }
}
