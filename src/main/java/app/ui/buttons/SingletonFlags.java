/*
 * Provides two distinct shared instances, trueFlag and falseFlag, which can be told apart only by
 * identity.
 */
package app.ui.buttons;

public final class SingletonFlags extends SortOrderBase {

    public static final SingletonFlags trueFlag = new SingletonFlags();

    public static final SingletonFlags falseFlag = new SingletonFlags();
}
