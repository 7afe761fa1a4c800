/*
 * Holds a single composable holder, built once at class initialization around
 * MenuTitleLambda.INSTANCE.
 */
package app.curator.ui;

public abstract class CuratorLambdas {
    public static final e0.a_2 composable;

    static {
        MenuTitleLambda menuTitle = MenuTitleLambda.INSTANCE;
        composable = new e0.a_2(1485853167, false, menuTitle);
    }
}
