/*
 * Holds one shared e0.a_2, built at class load, around ButtonVariantLambda.aiCheckButton.
 */
package app.ui.buttons;

public abstract class ComposeLambdaHolder {
    public static final e0.a_2 composable = new e0.a_2(-696994452, false, ButtonVariantLambda.aiCheckButton);
}
