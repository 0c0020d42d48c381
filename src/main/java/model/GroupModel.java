package model;

/**
 * Default values of the GroupModel.
 */
public final class GroupModel {
    public static final expression.Expression<Long> DEFAULT_SIZE = new expression.Expression<>();
}
