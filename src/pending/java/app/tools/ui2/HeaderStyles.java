/*
 * Builds five composable lambdas once at class initialisation: headerTitle, headerSubtitle,
 * headerBack, headerAction and headerMenu wrap ToolScreenLambda Variant10 to Variant14 in that
 * order, each under its own fixed key.
 */
package app.tools.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class HeaderStyles {
    public static final ComposableLambdaImpl headerAction;
    public static final ComposableLambdaImpl headerBack;
    public static final ComposableLambdaImpl headerMenu;
    public static final ComposableLambdaImpl headerSubtitle;
    public static final ComposableLambdaImpl headerTitle;

    static {
        ToolScreenLambda titleContent = ToolScreenLambda.Variant10;
        // The numbering follows ButtonStyles, which ends at Variant9, and continues in BadgeStyles
        // from Variant15.
        headerTitle = new ComposableLambdaImpl(228444977, false, titleContent);
        ToolScreenLambda subtitleContent = ToolScreenLambda.Variant11;
        headerSubtitle = new ComposableLambdaImpl(-979826800, false, subtitleContent);
        ToolScreenLambda backContent = ToolScreenLambda.Variant12;
        headerBack = new ComposableLambdaImpl(-1709962785, false, backContent);
        ToolScreenLambda actionContent = ToolScreenLambda.Variant13;
        headerAction = new ComposableLambdaImpl(2123665019, false, actionContent);
        ToolScreenLambda menuContent = ToolScreenLambda.Variant14;
        headerMenu = new ComposableLambdaImpl(-1000093606, false, menuContent);
    }
}
