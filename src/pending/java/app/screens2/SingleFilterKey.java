/*
 * One shared e0.a_2 built at class load around PartyFormContent.ALL_LABEL.
 */
package app.screens2;

public abstract class SingleFilterKey {
    public static final e0.a_2 allLabelLambda = new e0.a_2(-94742355, false, PartyFormContent.ALL_LABEL);
}
