/*
 * Builds five shared composable holders once in the static initializer, each wrapping a content
 * lambda from CuratorComposables or CuratorPanelContent with its own fixed integer key and the
 * flag false.
 */
package app.curator.ui;

public abstract class CuratorCardComposables {
    public static final e0.a_2 composableCard0;
    public static final e0.a_2 composableCard1;
    public static final e0.a_2 composableCard2;
    public static final e0.a_2 composableCard3;
    public static final e0.a_2 composableCard4;

    static {
        CuratorComposables repeatButton = CuratorComposables.repeatButton;
        // Every field is final and set only here, so each read returns the same holder instance
        // for the life of the class.
        composableCard0 = new e0.a_2(516997112, false, repeatButton);
        CuratorComposables sectionLabel = CuratorComposables.sectionLabel;
        composableCard1 = new e0.a_2(-1739950480, false, sectionLabel);
        CuratorComposables repeatButtonAlt = CuratorComposables.repeatButtonAlt;
        composableCard2 = new e0.a_2(-1618810322, false, repeatButtonAlt);
        CuratorPanelContent rejectLabel = CuratorPanelContent.rejectLabel;
        composableCard3 = new e0.a_2(1123475891, false, rejectLabel);
        CuratorPanelContent acceptLabel = CuratorPanelContent.acceptLabel;
        composableCard4 = new e0.a_2(-1853771820, false, acceptLabel);
    }
}
