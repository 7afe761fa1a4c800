/*
 * Holds nine shared e0.a_2 instances, created once when the class is initialized. Each one pairs a
 * fixed integer and false with a label, icon or button lambda from ProfileLabelLambda or
 * ProfileButtonLambda.
 */
package app.navigation2;

public abstract class ProfileComposableSingletons {

    /**
     * Each field has a distinct integer. Reading a field in several places shares one instance
     * instead of creating a new one.
     */
    public static final e0.a_2 lambda1 = new e0.a_2(-1251824057, false, ProfileLabelLambda.editProfileTitle);

    public static final e0.a_2 lambda2 = new e0.a_2(159880328, false, ProfileLabelLambda.backIcon);

    public static final e0.a_2 lambda3 = new e0.a_2(-1249559747, false, ProfileButtonLambda.editPhotoButton);

    public static final e0.a_2 lambda4 = new e0.a_2(-1693284672, false, ProfileLabelLambda.fullNameLabel);

    public static final e0.a_2 lambda5 = new e0.a_2(-1809602110, false, ProfileLabelLambda.fullNameIcon);

    public static final e0.a_2 lambda6 = new e0.a_2(-1083671255, false, ProfileLabelLambda.emailLabel);

    public static final e0.a_2 lambda7 = new e0.a_2(-1195579477, false, ProfileLabelLambda.emailIcon);

    public static final e0.a_2 lambda8 = new e0.a_2(-1159509816, false, ProfileLabelLambda.phoneLabel);

    public static final e0.a_2 lambda9 = new e0.a_2(-1271418038, false, ProfileLabelLambda.phoneIcon);
}
