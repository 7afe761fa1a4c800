/*
 * Holds two shared e0.a_2 instances, built at class load around SupportActionLambda
 * ReplyPromptAction and SkipAction.
 */
package app.ui.buttons;

public abstract class TrailingLambdas {
    public static final e0.a_2 trailingLambda = new e0.a_2(1521449345, false, SupportActionLambda.ReplyPromptAction);

    public static final e0.a_2 endLambda = new e0.a_2(2100215490, false, SupportActionLambda.SkipAction);
}
