/*
 * One shared ColumnScope instance that adds no members and holds no state.
 */
package app.ui.emittable;

public final class EmptyEmittable implements ColumnScope {
    public static final EmptyEmittable instance = new EmptyEmittable();
}
