/*
 * Holds one shared k1_2, created at class load from ConstantLambda.NewInstanceFactory.
 */
package app.theme;

import W.k1_2;

public abstract class TextDefaults {
    public static final k1_2 defaultTypography;
    static {
        ConstantLambda factory = ConstantLambda.NewInstanceFactory;
        defaultTypography = new k1_2(factory);
    }
}
