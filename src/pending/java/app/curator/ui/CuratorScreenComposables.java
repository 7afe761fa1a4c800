/*
 * Builds the shared composable holders for the curator screen in one static initializer, each
 * pairing a content lambda with a fixed integer key and the flag false. Sixteen of them are kept
 * in final fields, composableTab0 to composableTab15; the fields are declared in string order but
 * assigned in numeric order below, and declaration order has no effect on which holder each field
 * gets.
 */
package app.curator.ui;

public abstract class CuratorScreenComposables {
    /**
     * Every field here is final and assigned exactly once in the static block; reading any one of
     * them triggers class initialization, which builds all the holders together.
     */
    public static final e0.a_2 composableTab0;
    public static final e0.a_2 composableTab1;
    public static final e0.a_2 composableTab10;
    public static final e0.a_2 composableTab11;
    public static final e0.a_2 composableTab12;
    public static final e0.a_2 composableTab13;
    public static final e0.a_2 composableTab14;
    public static final e0.a_2 composableTab15;
    public static final e0.a_2 composableTab2;
    public static final e0.a_2 composableTab3;
    public static final e0.a_2 composableTab4;
    public static final e0.a_2 composableTab5;
    public static final e0.a_2 composableTab6;
    public static final e0.a_2 composableTab7;
    public static final e0.a_2 composableTab8;
    public static final e0.a_2 composableTab9;

    static {
        // Tabs 0 to 5, 7 and 9 to 12 wrap CuratorPanelContent entries, while tabs 6, 8 and 13 to
        // 15 wrap CuratorComposables entries; each holder keeps its own distinct key.
        CuratorPanelContent clock = CuratorPanelContent.clock;
        composableTab0 = new e0.a_2(-1823664746, false, clock);
        CuratorPanelContent searchTitle = CuratorPanelContent.searchTitle;
        composableTab1 = new e0.a_2(1198199531, false, searchTitle);
        CuratorPanelContent ownersIcon = CuratorPanelContent.ownersIcon;
        composableTab2 = new e0.a_2(2128005183, false, ownersIcon);
        CuratorPanelContent nowLabel = CuratorPanelContent.nowLabel;
        composableTab3 = new e0.a_2(-1434374500, false, nowLabel);
        CuratorPanelContent mapIcon = CuratorPanelContent.mapIcon;
        composableTab4 = new e0.a_2(856060584, false, mapIcon);
        CuratorPanelContent objectsTitle = CuratorPanelContent.objectsTitle;
        composableTab5 = new e0.a_2(498120133, false, objectsTitle);
        // badgeIcon and badgeIconAlt go into separate holders, tab 6 and tab 8, with different
        // keys, so the two icon variants never share an instance.
        CuratorComposables badgeIcon = CuratorComposables.badgeIcon;
        composableTab6 = new e0.a_2(-1779766591, false, badgeIcon);
        CuratorPanelContent photoTitle = CuratorPanelContent.photoTitle;
        composableTab7 = new e0.a_2(522355940, false, photoTitle);
        CuratorComposables badgeIconAlt = CuratorComposables.badgeIconAlt;
        composableTab8 = new e0.a_2(-1755530784, false, badgeIconAlt);
        CuratorPanelContent messengerTitle = CuratorPanelContent.messengerTitle;
        composableTab9 = new e0.a_2(546591747, false, messengerTitle);
        EmptyObjectsCard emptyObjectsCard = EmptyObjectsCard.INSTANCE;
        new e0.a_2(-766495645, false, emptyObjectsCard);
        CuratorPanelContent searchIcon = CuratorPanelContent.searchIcon;
        composableTab10 = new e0.a_2(-2082459047, false, searchIcon);
        CuratorPanelContent searchPlaceholder = CuratorPanelContent.searchPlaceholder;
        composableTab11 = new e0.a_2(-2018531498, false, searchPlaceholder);
        CuratorPanelContent menuIcon = CuratorPanelContent.menuIcon;
        composableTab12 = new e0.a_2(-1185600937, false, menuIcon);
        CuratorComposables allTicketsButton = CuratorComposables.allTicketsButton;
        composableTab13 = new e0.a_2(373807826, false, allTicketsButton);
        CuratorComposables recentTicketsHeader = CuratorComposables.recentTicketsHeader;
        composableTab14 = new e0.a_2(62251499, false, recentTicketsHeader);
        CuratorComposables reopenButton = CuratorComposables.reopenButton;
        composableTab15 = new e0.a_2(-2107763291, false, reopenButton);
    }
}
