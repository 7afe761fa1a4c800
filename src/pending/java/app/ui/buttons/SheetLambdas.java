/*
 * Holds one shared e0.a_2, built at class load, around SupportActionLambda.UpdateButtonAction.
 */
package app.ui.buttons;

public abstract class SheetLambdas {
    public static final e0.a_2 sheetLambda = new e0.a_2(435780670, false, SupportActionLambda.UpdateButtonAction);
}
