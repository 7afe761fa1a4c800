/*
 * Holds two shared e0.a_2 instances, created at class load around SupportActionLambda
 * SupportMessageAction and ProblemPromptAction.
 */
package app.ui.buttons;

public abstract class HeaderLambdas {
    public static final e0.a_2 headerLambda = new e0.a_2(1370764656, false, SupportActionLambda.SupportMessageAction);

    public static final e0.a_2 subtitleLambda = new e0.a_2(139472113, false, SupportActionLambda.ProblemPromptAction);
}
