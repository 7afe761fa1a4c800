/*
 * Eight shared e0.a_2 objects built once at class load, each from a fixed int key, false and one
 * content entry: two from PartyFormContent, two from TopBarContent, four from ScreenContentLambda.
 */
package app.screens2;

/**
 * Abstract and holding only static fields, so callers read the fields without an instance.
 */
public abstract class OctetSortKeys {
    public static final e0.a_2 transferToolLabel2Lambda = new e0.a_2(1375167274, false, PartyFormContent.TRANSFER_TOOL_LABEL_2);
    public static final e0.a_2 defaultActionLambda = new e0.a_2(1440393427, false, PartyFormContent.DEFAULT_ACTION);
    public static final e0.a_2 transferBarLambda = new e0.a_2(-1128128639, false, TopBarContent.TRANSFER_BAR);
    public static final e0.a_2 iconBarLambda = new e0.a_2(990922336, false, TopBarContent.ICON_BAR);
    public static final e0.a_2 tabRequestsLambda = new e0.a_2(-1688069554, false, ScreenContentLambda.tabRequests);
    public static final e0.a_2 tabWarehouseLambda = new e0.a_2(609500869, false, ScreenContentLambda.tabWarehouse);
    public static final e0.a_2 outlinedButtonOrderLambda = new e0.a_2(-141596446, false, ScreenContentLambda.outlinedButtonOrder);
    public static final e0.a_2 buttonDeliveredLambda = new e0.a_2(271253911, false, ScreenContentLambda.buttonDelivered);
}
