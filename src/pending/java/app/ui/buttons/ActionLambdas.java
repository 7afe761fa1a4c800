/*
 * Holds one shared e0.a_2, created once at class load, around
 * ButtonVariantLambda.notificationsBadge.
 */
package app.ui.buttons;

public abstract class ActionLambdas {
    public static final e0.a_2 actionLambda = new e0.a_2(-882729920, false, ButtonVariantLambda.notificationsBadge);
}
