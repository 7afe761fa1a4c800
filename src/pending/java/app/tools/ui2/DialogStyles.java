/*
 * Builds three composable lambdas once at class initialisation: dialogTitle and dialogBody wrap
 * RepairActionLambda.DoneSnackbar and RetrySnackbar, and dialogButton wraps
 * ActionButtonContent.replayButton, each under its own fixed key.
 */
package app.tools.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DialogStyles {
    public static final ComposableLambdaImpl dialogBody;
    public static final ComposableLambdaImpl dialogButton;
    public static final ComposableLambdaImpl dialogTitle;

    static {
        RepairActionLambda titleContent = RepairActionLambda.DoneSnackbar;
        dialogTitle = new ComposableLambdaImpl(-2059206809, false, titleContent);
        RepairActionLambda bodyContent = RepairActionLambda.RetrySnackbar;
        dialogBody = new ComposableLambdaImpl(-1646300602, false, bodyContent);
        ActionButtonContent buttonContent = ActionButtonContent.replayButton;
        dialogButton = new ComposableLambdaImpl(-1505533219, false, buttonContent);
    }
}
