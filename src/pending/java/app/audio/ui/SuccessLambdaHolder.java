/*
 * Creates one ComposableLambdaImpl around LambdaBodies.successContent at class load, with a fixed
 * key and tracked set to false, and shares that single instance.
 */
package app.audio.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SuccessLambdaHolder {
    public static final ComposableLambdaImpl successLambda;

    static {
        ComposableLambdaImpl lambdaInstance = new ComposableLambdaImpl(728251605, false, LambdaBodies.successContent);

        successLambda = lambdaInstance;
    }
}
