/*
 * Holds two shared e0.a_2 instances, made at class load: one around
 * ButtonVariantLambda.allowButton and one around SupportActionLambda.CloseButtonAction.
 */
package app.ui.buttons;

public abstract class DialogLambdas {
    public static final e0.a_2 dialogLambda = new e0.a_2(-2140775689, false, ButtonVariantLambda.allowButton);

    public static final e0.a_2 dialogButtonLambda = new e0.a_2(1049508874, false, SupportActionLambda.CloseButtonAction);
}
