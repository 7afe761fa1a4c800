/*
 * Holds one shared e0.a_2, made at class load, around ButtonVariantLambda.emptyContent.
 */
package app.ui.buttons;

public abstract class ListLambdas {
    public static final e0.a_2 listLambda = new e0.a_2(291181425, false, ButtonVariantLambda.emptyContent);
}
