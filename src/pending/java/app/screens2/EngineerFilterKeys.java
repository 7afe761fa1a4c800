/*
 * Holds six shared e0.a_2 objects built once at class load, each from a fixed int key, false, and
 * one entry of PartyFormContent (first two) or ScreenContentLambda (last four).
 */
package app.screens2;

public abstract class EngineerFilterKeys {
    public static final e0.a_2 engineerLabelLambda = new e0.a_2(185193142, false, PartyFormContent.ENGINEER_LABEL);
    public static final e0.a_2 updateAction2Lambda = new e0.a_2(-2024668956, false, PartyFormContent.UPDATE_ACTION_2);
    public static final e0.a_2 tabFirstLambda = new e0.a_2(-1193416184, false, ScreenContentLambda.tabFirst);
    public static final e0.a_2 tabSecondLambda = new e0.a_2(-779427329, false, ScreenContentLambda.tabSecond);
    public static final e0.a_2 buttonTakeLambda = new e0.a_2(1292477198, false, ScreenContentLambda.buttonTake);
    public static final e0.a_2 buttonReadyLambda = new e0.a_2(-1839624073, false, ScreenContentLambda.buttonReady);
}
