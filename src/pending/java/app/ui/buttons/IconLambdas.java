/*
 * Holds three shared e0.a_2 instances, each made once at class load from its own fixed int, false
 * and one ButtonVariantLambda entry.
 */
package app.ui.buttons;

public abstract class IconLambdas {
    public static final e0.a_2 iconLambda = new e0.a_2(1857922615, false, ButtonVariantLambda.retryAllButton);

    public static final e0.a_2 selectedIconLambda = new e0.a_2(1004347895, false, ButtonVariantLambda.openFullScreenButton);

    public static final e0.a_2 disabledIconLambda = new e0.a_2(-93682309, false, ButtonVariantLambda.retryOutlinedButton);
}
