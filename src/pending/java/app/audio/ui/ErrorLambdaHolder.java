/*
 * Creates one ComposableLambdaImpl around LambdaBodies.errorContent at class load, with a fixed
 * key and tracked set to false, and shares that single instance.
 */
package app.audio.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ErrorLambdaHolder {
    public static final ComposableLambdaImpl errorLambda;

    static {
        ComposableLambdaImpl lambdaInstance = new ComposableLambdaImpl(-163606003, false, LambdaBodies.errorContent);

        errorLambda = lambdaInstance;
    }
}
