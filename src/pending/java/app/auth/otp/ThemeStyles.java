/*
 * Creates two composable lambda singletons at class initialisation, primaryStyle wrapping
 * ColorToken.primary and secondaryStyle wrapping ColorToken.secondary, each under its own fixed
 * key.
 */
package app.auth.otp;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Holds the composable lambda singletons of this package.
public abstract class ThemeStyles {
    public static final ComposableLambdaImpl primaryStyle;
    public static final ComposableLambdaImpl secondaryStyle;

    static {
        ColorToken primaryToken = ColorToken.primary;
        primaryStyle = new ComposableLambdaImpl(-527769337, false, primaryToken);
        ColorToken secondaryToken = ColorToken.secondary;
        secondaryStyle = new ComposableLambdaImpl(-1281766009, false, secondaryToken);
    }
}
