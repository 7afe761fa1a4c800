/*
 * Builds four composable lambdas once, when the class is first initialised, and shares them
 * through static fields. badgeCount, badgeDot and badgeOutline wrap ToolScreenLambda Variant15 to
 * Variant17 in that order, while badgeStatus wraps ActionButtonContent.retryButton.
 */
package app.tools.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class BadgeStyles {
    public static final ComposableLambdaImpl badgeCount;
    public static final ComposableLambdaImpl badgeDot;
    public static final ComposableLambdaImpl badgeOutline;
    public static final ComposableLambdaImpl badgeStatus;

    static {
        ToolScreenLambda countContent = ToolScreenLambda.Variant15;
        badgeCount = new ComposableLambdaImpl(1448399728, false, countContent);
        ToolScreenLambda dotContent = ToolScreenLambda.Variant16;
        badgeDot = new ComposableLambdaImpl(-515232226, false, dotContent);
        ToolScreenLambda outlineContent = ToolScreenLambda.Variant17;
        badgeOutline = new ComposableLambdaImpl(314964748, false, outlineContent);
        ActionButtonContent statusContent = ActionButtonContent.retryButton;
        // If reading any content constant throws, class initialisation fails and no field of this
        // class can be used afterwards.
        badgeStatus = new ComposableLambdaImpl(523923469, false, statusContent);
    }
}
