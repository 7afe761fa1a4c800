package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции DriverService.loadDriverByCode.
public final class ResumeAuthLogin extends ContinuationImpl {
    // Saved stack frame field.
    public Object result;
    public int label;
    public final DriverService authService;

    public ResumeAuthLogin(DriverService authService, Continuation completion) {
        super(completion);
        this.authService = authService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, marking a resume of loadDriverByCode. The step number below
        // stays.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = authService.loadDriverByCode(null, this);
        // Boxing the marker in Result would hide the suspension from the caller.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
