/*
 * A cancellation exception that stops a flow early and carries a value out with it.
 */
package app.flow.internal;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
    public final transient Object value;

    public AbortFlowException(Object value) {
        super("Flow was aborted, no more elements needed");
        this.value = value;
    }

    @Override
    public Throwable fillInStackTrace() {
        // No frames are recorded, so each throw skips the cost of capturing a stack trace.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
