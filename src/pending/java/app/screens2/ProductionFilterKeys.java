/*
 * Seventeen shared e0.a_2 objects built once at class load, each from a fixed int key, false and
 * one content entry; all keys are distinct within this class.
 */
package app.screens2;

public abstract class ProductionFilterKeys {
    /**
     * The first three fields, and every field from dateAction2Lambda on, take PartyFormContent
     * entries.
     */
    public static final e0.a_2 partyLabelLambda = new e0.a_2(2120532230, false, PartyFormContent.PARTY_LABEL);
    public static final e0.a_2 dateActionLambda = new e0.a_2(1466381861, false, PartyFormContent.DATE_ACTION);
    public static final e0.a_2 updateActionLambda = new e0.a_2(-1000538828, false, PartyFormContent.UPDATE_ACTION);
    /**
     * fabContent and buttonRepeat are the only two ScreenContentLambda entries here.
     */
    public static final e0.a_2 fabContentLambda = new e0.a_2(-834462468, false, ScreenContentLambda.fabContent);
    public static final e0.a_2 buttonRepeatLambda = new e0.a_2(-2134445208, false, ScreenContentLambda.buttonRepeat);
    /**
     * Numbered dateAction fields pair with the PartyFormContent constants of the same number;
     * dateActionLambda itself takes DATE_ACTION.
     */
    public static final e0.a_2 dateAction2Lambda = new e0.a_2(-563800988, false, PartyFormContent.DATE_ACTION_2);
    public static final e0.a_2 newPartyLabelLambda = new e0.a_2(-1747587958, false, PartyFormContent.NEW_PARTY_LABEL);
    public static final e0.a_2 dateAction3Lambda = new e0.a_2(-1840596439, false, PartyFormContent.DATE_ACTION_3);
    /**
     * The remaining fields each wrap the PartyFormContent constant of matching name, e.g.
     * nameHintLambda uses NAME_HINT.
     */
    public static final e0.a_2 partyNameLabelLambda = new e0.a_2(683337707, false, PartyFormContent.PARTY_NAME_LABEL);
    public static final e0.a_2 nameHintLambda = new e0.a_2(1167974538, false, PartyFormContent.NAME_HINT);
    public static final e0.a_2 quantityLabelLambda = new e0.a_2(306620578, false, PartyFormContent.QUANTITY_LABEL);
    public static final e0.a_2 factorySourceLabelLambda = new e0.a_2(-2003463423, false, PartyFormContent.FACTORY_SOURCE_LABEL);
    public static final e0.a_2 factoryMissingLabelLambda = new e0.a_2(1072658576, false, PartyFormContent.FACTORY_MISSING_LABEL);
    public static final e0.a_2 objectOptionalLabelLambda = new e0.a_2(-433920456, false, PartyFormContent.OBJECT_OPTIONAL_LABEL);
    public static final e0.a_2 noTargetLabelLambda = new e0.a_2(616037804, false, PartyFormContent.NO_TARGET_LABEL);
    public static final e0.a_2 deadlineLabelLambda = new e0.a_2(482948835, false, PartyFormContent.DEADLINE_LABEL);
    public static final e0.a_2 exampleDateHintLambda = new e0.a_2(-1932491838, false, PartyFormContent.EXAMPLE_DATE_HINT);
}
