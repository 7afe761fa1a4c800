/*
 * Eight shared e0.a_2 objects created at class load, each pairing a fixed int key and false with
 * one content entry.
 */
package app.screens2;

public abstract class OctoFilterKeys {
    /**
     * The first four take PartyFormContent entries; the four lazyItem fields below take
     * ScreenContentLambda entries.
     */
    public static final e0.a_2 changeFactoryActionLambda = new e0.a_2(-701391843, false, PartyFormContent.CHANGE_FACTORY_ACTION);
    public static final e0.a_2 factoryClientLabelLambda = new e0.a_2(-890290796, false, PartyFormContent.FACTORY_CLIENT_LABEL);
    public static final e0.a_2 transferToolLabelLambda = new e0.a_2(1599173205, false, PartyFormContent.TRANSFER_TOOL_LABEL);
    public static final e0.a_2 updateAction3Lambda = new e0.a_2(-206330090, false, PartyFormContent.UPDATE_ACTION_3);
    /**
     * Each lazyItem field wraps the ScreenContentLambda entry of the same name.
     */
    public static final e0.a_2 lazyItemPartiesLambda = new e0.a_2(-653335610, false, ScreenContentLambda.lazyItemParties);
    public static final e0.a_2 lazyItemBrigadesLambda = new e0.a_2(-949408467, false, ScreenContentLambda.lazyItemBrigades);
    public static final e0.a_2 lazyItemTimeLambda = new e0.a_2(-1156000855, false, ScreenContentLambda.lazyItemTime);
    public static final e0.a_2 lazyItemFactoryBrigadesLambda = new e0.a_2(1543254836, false, ScreenContentLambda.lazyItemFactoryBrigades);
}
