package expression;

/**
 * A value of type T given by an expression.
 */
public final class Expression<T> {
}
