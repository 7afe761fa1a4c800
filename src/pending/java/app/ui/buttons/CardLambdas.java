/*
 * Holds four shared e0.a_2 instances, each made once at class load. Each is built from its own
 * fixed int, false and one ButtonVariantLambda entry.
 */
package app.ui.buttons;

public abstract class CardLambdas {
    public static final e0.a_2 cardLambda = new e0.a_2(1814650499, false, ButtonVariantLambda.retryAgainButton);

    public static final e0.a_2 cardTitleLambda = new e0.a_2(1304298417, false, ButtonVariantLambda.redoButton);

    public static final e0.a_2 cardBodyLambda = new e0.a_2(22492207, false, ButtonVariantLambda.acceptButton);

    public static final e0.a_2 cardActionLambda = new e0.a_2(-439265448, false, ButtonVariantLambda.cancelOutlinedButton);
}
