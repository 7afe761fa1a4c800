/*
 * Holds suspend state for AppNavigator.navigate. On resume it stores the result, sets label's top
 * bit and calls navigate again with itself, so navigate can tell a resume from a fresh call.
 */
package app.ui.buttons;

import android.content.Context;

import navigation.AppNavigator;

public final class ContextContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context context;
    public Object result;
    public int label;

    public ContextContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppNavigator.navigate(null, null, this);
    }
}
