/*
 * Creates three e0.a_2 values once at class load, each from a fixed int, false and one
 * ComposeSlotLambda constant, and shares them through static final fields.
 */
package app.navigation3;

public abstract class RequestKeys {
    public static final e0.a_2 defaultKey;
    public static final e0.a_2 altKey;
    public static final e0.a_2 thirdKey;

    static {
        ComposeSlotLambda composeSlotLambda = ComposeSlotLambda.CONTENT_LAMBDA;
        defaultKey = new e0.a_2(-2003787469, false, composeSlotLambda);
        ComposeSlotLambda composeSlotLambda2 = ComposeSlotLambda.INNER_LAMBDA;
        altKey = new e0.a_2(895455658, false, composeSlotLambda2);
        ComposeSlotLambda composeSlotLambda3 = ComposeSlotLambda.PLACEHOLDER_LAMBDA;
        thirdKey = new e0.a_2(1446297265, false, composeSlotLambda3);
    }
}
