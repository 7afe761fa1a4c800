/*
 * Holds one shared e0.a_2, built at class load, around ButtonVariantLambda.skipButton.
 */
package app.ui.buttons;

public abstract class FooterLambdas {
    public static final e0.a_2 footerLambda = new e0.a_2(-392327247, false, ButtonVariantLambda.skipButton);
}
