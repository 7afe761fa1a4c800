/*
 * One shared e0.a_2 built at class load around PartyFormContent.UPDATE_ACTION_4.
 */
package app.screens2;

public abstract class SingleSortKey {
    public static final e0.a_2 updateAction4Lambda = new e0.a_2(851863685, false, PartyFormContent.UPDATE_ACTION_4);
}
