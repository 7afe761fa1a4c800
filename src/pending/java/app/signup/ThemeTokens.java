/*
 * Creates twelve shared e0.a_2 constants at class load, each from its own integer, false and one
 * lambda. Ten of the lambdas come from AuthFormLambda; onSecondary and scrim take theirs from
 * NextButtonLambda.
 */
package app.signup;

public abstract class ThemeTokens {
    public static final e0.a_2 background;
    public static final e0.a_2 onBackground;
    public static final e0.a_2 surface;
    public static final e0.a_2 onSurface;
    public static final e0.a_2 primary;
    public static final e0.a_2 onPrimary;
    public static final e0.a_2 secondary;
    public static final e0.a_2 onSecondary;
    public static final e0.a_2 error;
    public static final e0.a_2 onError;
    public static final e0.a_2 outline;
    public static final e0.a_2 scrim;
    static {
        // The value goes through a local before reaching background, so background is this very
        // instance.
        e0.a_2 composableLambda = new e0.a_2(1867196857, false, AuthFormLambda.RegistrationTitle);
        background = composableLambda;
        // The field names follow colour roles, but the lambdas are form parts: onBackground wraps
        // BackButton, outline wraps EmailLabel, and so on. Look at the lambda, not the name, to
        // know what a constant holds.
        onBackground = new e0.a_2(-564766056, false, AuthFormLambda.BackButton);
        surface = new e0.a_2(-371201215, false, AuthFormLambda.PhoneLabel);
        onSurface = new e0.a_2(575965728, false, AuthFormLambda.PhonePlaceholder);
        primary = new e0.a_2(-1467089864, false, AuthFormLambda.PasswordLabel);
        onPrimary = new e0.a_2(-123802992, false, AuthFormLambda.PasswordMismatch);
        secondary = new e0.a_2(-1941115847, false, AuthFormLambda.RepeatPasswordLabel);
        onSecondary = new e0.a_2(315435159, false, NextButtonLambda.NextButtonAlternate);
        error = new e0.a_2(1996887032, false, AuthFormLambda.NameLabel);
        onError = new e0.a_2(-1036576031, false, AuthFormLambda.SurnameLabel);
        outline = new e0.a_2(85703168, false, AuthFormLambda.EmailLabel);
        scrim = new e0.a_2(852593506, false, NextButtonLambda.NextButton);
    }
}
