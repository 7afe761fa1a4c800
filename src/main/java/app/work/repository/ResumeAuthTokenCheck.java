package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции DriverService.loadDriverAt.
public final class ResumeAuthTokenCheck extends ContinuationImpl {
    // Saved stack frame field.
    public Object result;
    public int label;
    public final DriverService tokenStore;

    public ResumeAuthTokenCheck(DriverService tokenStore, Continuation completion) {
        super(completion);
        this.tokenStore = tokenStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume of loadDriverAt. OR leaves the saved step bits
        // intact.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = tokenStore.loadDriverAt(0, this);
        // The marker is returned unwrapped. Only a finished value is boxed in Result.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
