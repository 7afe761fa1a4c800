/*
 * A continuation that runs the delegate's resumption under a context of its own.
 */
package app.flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class ContextualContinuation implements Continuation, CoroutineStackFrame {
    public final Continuation delegate;
    public final CoroutineContext context;

    public ContextualContinuation(Continuation delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        Continuation delegate = this.delegate;
        // Stack walking goes on to the delegate only when it is itself a stack frame; otherwise
        // the chain ends here.
        if (delegate instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) delegate;
        }
        return null;
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        // Has no trace element of its own, so it adds no line to coroutine stack traces.
        return null;
    }

    @Override
    public CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public void resumeWith(Object result) {
        // The result is forwarded unchanged, and only getContext differs from the delegate.
        this.delegate.resumeWith(result);
    }
}
