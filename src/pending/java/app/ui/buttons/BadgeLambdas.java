/*
 * Holds one shared e0.a_2, made once at class load, around SupportActionLambda.DefaultAction.
 */
package app.ui.buttons;

public abstract class BadgeLambdas {
    public static final e0.a_2 badgeLambda = new e0.a_2(1215982418, false, SupportActionLambda.DefaultAction);
}
