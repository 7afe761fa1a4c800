/*
 * Holds one untracked ComposableLambdaImpl that wraps ChatDialogLambda.keyContent under a fixed
 * group key.
 */
package app.messenger.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ScreenPreferenceKeys {
    public static final ComposableLambdaImpl key = new ComposableLambdaImpl(-763579886, false, ChatDialogLambda.keyContent);
}
