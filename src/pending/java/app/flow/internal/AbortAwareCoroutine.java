/*
 * A scope coroutine that decides for itself which failures reach its parent.
 */
package app.flow.internal;

import app.coroutines.Continuation;
import app.coroutines.CoroutineContext;
import app.coroutines.scope.ScopeCoroutine;

public final class AbortAwareCoroutine extends ScopeCoroutine {
    public AbortAwareCoroutine(Continuation<Object> uCont, CoroutineContext context) {
        super(uCont, context);
    }

    @Override
    public boolean cancelsParent(Throwable cause) {
        // A JobCancellationException reports true at once and is not passed to handleException.
        if (cause instanceof JobCancellationException) {
            return true;
        }
        // Any other cause goes to handleException, and that result is returned.
        return handleException(cause);
    }
}
