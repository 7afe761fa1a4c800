/*
 * Holds five shared e0.a_2 instances, each built once at class load from its own fixed int and
 * false.
 */
package app.ui.buttons;

public abstract class MenuLambdas {
    public static final e0.a_2 menuLambda = new e0.a_2(1638480963, false, SupportActionLambda.CloseActionAlt);

    public static final e0.a_2 menuItemLambda = new e0.a_2(1112941947, false, SupportActionLambda.SearchPromptAction);

    public static final e0.a_2 menuDividerLambda = new e0.a_2(-531006822, false, SupportActionLambda.NavigateAction);

    public static final e0.a_2 menuHeaderLambda = new e0.a_2(1700013249, false, SupportActionLambda.ClearAction);

    /**
     * The only field here that wraps a ButtonVariantLambda entry; the other four wrap
     * SupportActionLambda entries.
     */
    public static final e0.a_2 menuFooterLambda = new e0.a_2(-1511782401, false, ButtonVariantLambda.cancelAction);
}
