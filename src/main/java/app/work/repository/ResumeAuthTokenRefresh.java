package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции DriverService.loadDriver.
public final class ResumeAuthTokenRefresh extends ContinuationImpl {
    // Saved stack frame field.
    public Object result;
    public int label;
    public final DriverService authStore;

    public ResumeAuthTokenRefresh(DriverService authStore, Continuation completion) {
        super(completion);
        this.authStore = authStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume of loadDriver. OR leaves the saved step in the low bits
        // untouched.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = authStore.loadDriver(this);
        // The marker must go back unwrapped, or the caller would not suspend as well.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
