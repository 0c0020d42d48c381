package validation;

/**
 * Checks one value.
 */
public interface ValueValidator {
    boolean validate(Object value);
}
