/*
 * Builds twelve composable lambdas in the static initialiser and exposes them as shared static
 * fields, each wrapping one existing content object under a fixed key. Five wrap ToolScreenLambda
 * Variant5 to Variant9 and seven wrap ActionButtonContent constants. Which content a field holds
 * is set only by its assignment below, not by its name, so check the initialiser before relying on
 * a field.
 */
package app.tools.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ButtonStyles {
    public static final ComposableLambdaImpl buttonDanger;
    public static final ComposableLambdaImpl buttonDisabled;
    public static final ComposableLambdaImpl buttonFull;
    public static final ComposableLambdaImpl buttonGhost;
    public static final ComposableLambdaImpl buttonIcon;
    public static final ComposableLambdaImpl buttonLarge;
    public static final ComposableLambdaImpl buttonLoading;
    public static final ComposableLambdaImpl buttonOutlined;
    public static final ComposableLambdaImpl buttonPrimary;
    public static final ComposableLambdaImpl buttonSecondary;
    public static final ComposableLambdaImpl buttonSmall;
    public static final ComposableLambdaImpl buttonText;

    static {
        // Assignments need not follow the declaration order, since nothing in this block reads
        // another field. Every field is final, so a new style must be assigned here exactly once
        // or the class will not compile.
        ToolScreenLambda primaryContent = ToolScreenLambda.Variant5;
        buttonPrimary = new ComposableLambdaImpl(-2058709261, false, primaryContent);
        ToolScreenLambda secondaryContent = ToolScreenLambda.Variant6;
        buttonSecondary = new ComposableLambdaImpl(1970525556, false, secondaryContent);
        ToolScreenLambda outlinedContent = ToolScreenLambda.Variant7;
        buttonOutlined = new ComposableLambdaImpl(-2052227078, false, outlinedContent);
        ActionButtonContent textContent = ActionButtonContent.rejectButton;
        // From here through buttonFull the fields wrap ActionButtonContent constants; buttonDanger
        // and buttonGhost at the end return to ToolScreenLambda.
        buttonText = new ComposableLambdaImpl(852580258, false, textContent);
        ActionButtonContent iconContent = ActionButtonContent.iconButton;
        buttonIcon = new ComposableLambdaImpl(-145710311, false, iconContent);
        ActionButtonContent loadingContent = ActionButtonContent.putBackButton;
        buttonLoading = new ComposableLambdaImpl(2109793498, false, loadingContent);
        ActionButtonContent disabledContent = ActionButtonContent.returnToPlantAltButton;
        buttonDisabled = new ComposableLambdaImpl(-1479108733, false, disabledContent);
        ActionButtonContent smallContent = ActionButtonContent.rejectReturnButton;
        buttonSmall = new ComposableLambdaImpl(-1753093154, false, smallContent);
        ActionButtonContent largeContent = ActionButtonContent.declineButton;
        buttonLarge = new ComposableLambdaImpl(900426921, false, largeContent);
        ActionButtonContent fullContent = ActionButtonContent.cancelDialogButton;
        buttonFull = new ComposableLambdaImpl(427191271, false, fullContent);
        ToolScreenLambda dangerContent = ToolScreenLambda.Variant8;
        buttonDanger = new ComposableLambdaImpl(-654491767, false, dangerContent);
        ToolScreenLambda ghostContent = ToolScreenLambda.Variant9;
        buttonGhost = new ComposableLambdaImpl(-2007255840, false, ghostContent);
    }
}
