package model;

/**
 * How the items of a list are made.
 */
public final class ListTemplate {
}
