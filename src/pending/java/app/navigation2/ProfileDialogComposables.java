/*
 * Holds six shared e0.a_2 instances, each built once at class initialization from a distinct fixed
 * integer, false, and a lambda from ProfileButtonLambda or ProfileLabelLambda.
 */
package app.navigation2;

public abstract class ProfileDialogComposables {

    public static final e0.a_2 lambda1 = new e0.a_2(-1405722375, false, ProfileButtonLambda.exitButton);

    public static final e0.a_2 lambda2 = new e0.a_2(351904763, false, ProfileButtonLambda.cancelButton);

    public static final e0.a_2 lambda3 = new e0.a_2(195819520, false, ProfileLabelLambda.logoutTitle);

    public static final e0.a_2 lambda4 = new e0.a_2(-1072850559, false, ProfileLabelLambda.logoutConfirmText);

    public static final e0.a_2 lambda5 = new e0.a_2(-1942685483, false, ProfileButtonLambda.personalDataSection);

    public static final e0.a_2 lambda6 = new e0.a_2(1905938050, false, ProfileButtonLambda.exitAccountButton);
}
