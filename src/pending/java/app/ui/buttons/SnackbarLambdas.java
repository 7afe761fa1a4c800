/*
 * Holds two shared e0.a_2 instances, made at class load around HideUpdateNoticeAction and
 * ButtonVariantLambda.refreshButton.
 */
package app.ui.buttons;

public abstract class SnackbarLambdas {
    public static final e0.a_2 snackbarLambda = new e0.a_2(1685406406, false, SupportActionLambda.HideUpdateNoticeAction);

    public static final e0.a_2 snackbarActionLambda = new e0.a_2(-1605358198, false, ButtonVariantLambda.refreshButton);
}
