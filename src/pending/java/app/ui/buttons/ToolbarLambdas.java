/*
 * Holds ten shared e0.a_2 instances, each created once when the class loads from its own fixed
 * int, false and one lambda entry. The first seven wrap ButtonVariantLambda entries and the last
 * three wrap SupportActionLambda entries.
 */
package app.ui.buttons;

public abstract class ToolbarLambdas {
    /**
     * The fields are static final, so every use shares one instance and its wrapped lambda.
     */
    public static final e0.a_2 toolbarLambda = new e0.a_2(417674246, false, ButtonVariantLambda.continueButton);

    public static final e0.a_2 toolbarActionLambda = new e0.a_2(472092221, false, ButtonVariantLambda.workingButton);

    public static final e0.a_2 toolbarTitleLambda = new e0.a_2(-2134489315, false, ButtonVariantLambda.pauseButton);

    public static final e0.a_2 toolbarSubtitleLambda = new e0.a_2(221787951, false, ButtonVariantLambda.idleButton);

    public static final e0.a_2 toolbarNavLambda = new e0.a_2(465792577, false, ButtonVariantLambda.finishButton);

    public static final e0.a_2 toolbarMenuLambda = new e0.a_2(-109401973, false, ButtonVariantLambda.startIdleButton);

    public static final e0.a_2 toolbarSearchLambda = new e0.a_2(-649831479, false, ButtonVariantLambda.cancelButton);

    public static final e0.a_2 toolbarOverflowLambda = new e0.a_2(-285114524, false, SupportActionLambda.ReasonSimpleAction);

    public static final e0.a_2 toolbarExtraLambda = new e0.a_2(-595202758, false, SupportActionLambda.OtherReasonAction);

    public static final e0.a_2 toolbarBackLambda = new e0.a_2(761666616, false, SupportActionLambda.ProblemDescriptionAction);
}
