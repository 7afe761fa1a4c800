/*
 * Creates seven shared composable holders at class initialization, pairing each content lambda
 * from CuratorPanelContent or CuratorComposables with its own integer key and the flag false. The
 * fields are final, so each holder is built once and every read returns that same instance.
 */
package app.curator.ui;

public abstract class CuratorListComposables {
    public static final e0.a_2 composableList0;
    public static final e0.a_2 composableList1;
    public static final e0.a_2 composableList2;
    public static final e0.a_2 composableList3;
    public static final e0.a_2 composableList4;
    public static final e0.a_2 composableList5;
    public static final e0.a_2 composableList6;

    static {
        // Reading these source constants here forces CuratorPanelContent and CuratorComposables to
        // initialize before any of the fields below are assigned.
        CuratorPanelContent phoneHint = CuratorPanelContent.phoneHint;
        composableList0 = new e0.a_2(-151943744, false, phoneHint);
        CuratorPanelContent backLabel = CuratorPanelContent.backLabel;
        composableList1 = new e0.a_2(1046336833, false, backLabel);
        CuratorPanelContent refreshLabel = CuratorPanelContent.refreshLabel;
        composableList2 = new e0.a_2(-113042222, false, refreshLabel);
        CuratorComposables spacerItem = CuratorComposables.spacerItem;
        composableList3 = new e0.a_2(-1808190467, false, spacerItem);
        CuratorComposables sendRequestButton = CuratorComposables.sendRequestButton;
        composableList4 = new e0.a_2(-37597603, false, sendRequestButton);
        CuratorComposables requestPhotoButton = CuratorComposables.requestPhotoButton;
        composableList5 = new e0.a_2(622886390, false, requestPhotoButton);
        CuratorComposables repeatOutlinedButton = CuratorComposables.repeatOutlinedButton;
        composableList6 = new e0.a_2(-2030525125, false, repeatOutlinedButton);
    }
}
