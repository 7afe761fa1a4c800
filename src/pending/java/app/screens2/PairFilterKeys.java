/*
 * Two shared e0.a_2 objects built at class load from fixed keys, false and PartyFormContent
 * entries.
 */
package app.screens2;

public abstract class PairFilterKeys {
    public static final e0.a_2 factoryChoiceLabelLambda = new e0.a_2(1210967010, false, PartyFormContent.FACTORY_CHOICE_LABEL);
    public static final e0.a_2 dateAction4Lambda = new e0.a_2(1866210561, false, PartyFormContent.DATE_ACTION_4);
}
