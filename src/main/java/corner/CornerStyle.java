package corner;

/**
 * Base of the ways a shape's corner is drawn.
 */
public class CornerStyle {
}
