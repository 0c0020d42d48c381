/*
 * Throws a NullPointerException naming the parameter when the value is null, and otherwise does
 * nothing.
 */
package checks;

/**
 * Argument checks.
 */
public final class Preconditions {

    public static void checkNotNull(Object value, String parameterName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameterName);
        }
    }
}
