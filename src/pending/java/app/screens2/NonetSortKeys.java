/*
 * Nine shared e0.a_2 objects created once at class load; each pairs a fixed int key and false with
 * one content entry. The class is abstract, so it cannot be instantiated directly, and its fields
 * are read statically.
 */
package app.screens2;

public abstract class NonetSortKeys {
    /**
     * The two bar entries come from TopBarContent; the seven after them come from
     * ScreenContentLambda.
     */
    public static final e0.a_2 refreshBarLambda = new e0.a_2(-1487943717, false, TopBarContent.REFRESH_BAR);
    public static final e0.a_2 factoryBarLambda = new e0.a_2(245357714, false, TopBarContent.FACTORY_BAR);
    public static final e0.a_2 textButtonRepeatSendLambda = new e0.a_2(-347179694, false, ScreenContentLambda.textButtonRepeatSend);
    public static final e0.a_2 textButtonQueueLambda = new e0.a_2(-1441944379, false, ScreenContentLambda.textButtonQueue);
    public static final e0.a_2 actionButtonLambda = new e0.a_2(-2108341731, false, ScreenContentLambda.actionButton);
    public static final e0.a_2 outlinedButtonShiftHistoryLambda = new e0.a_2(1300320368, false, ScreenContentLambda.outlinedButtonShiftHistory);
    public static final e0.a_2 buttonCloseShiftLambda = new e0.a_2(-1897742694, false, ScreenContentLambda.buttonCloseShift);
    public static final e0.a_2 buttonStartShiftLambda = new e0.a_2(-576349853, false, ScreenContentLambda.buttonStartShift);
    public static final e0.a_2 buttonReturnLambda = new e0.a_2(1568521471, false, ScreenContentLambda.buttonReturn);
}
