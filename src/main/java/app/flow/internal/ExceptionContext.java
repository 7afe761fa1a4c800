/*
 * Pairs a coroutine context with a Throwable. Every context operation goes to the delegate, so
 * lookups see exactly the delegate's elements, and the cause is only held here.
 */
package app.flow.internal;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {
    public final CoroutineContext delegate;
    public final Throwable cause;

    public ExceptionContext(CoroutineContext delegate, Throwable cause) {
        this.cause = cause;
        this.delegate = delegate;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return this.delegate.fold(initial, operation);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return this.delegate.minusKey(key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // The result of plus comes from the delegate, so the combined context no longer carries
        // cause.
        return this.delegate.plus(context);
    }

    @Override
    public Element get(Key key) {
        return this.delegate.get(key);
    }
}
