/*
 * Default edge: a straight line of the given length that ignores interpolation and hole size.
 */
package app.shape;

public class EdgeTreatment {

    public void addSegment(float length, float interpolation, float holeSize, OutlinePath shapePath) {
        shapePath.lineTo(length, 0.0f);
    }
}
