/*
 * Holds two shared e0.a_2 instances, built at class load around SupportActionLambda NoopAction and
 * CloseDialogAction.
 */
package app.ui.buttons;

public abstract class ContentLambdas {
    public static final e0.a_2 contentLambda = new e0.a_2(-1651036442, false, SupportActionLambda.NoopAction);

    public static final e0.a_2 titleLambda = new e0.a_2(-931562941, false, SupportActionLambda.CloseDialogAction);
}
