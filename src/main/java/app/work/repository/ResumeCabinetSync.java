package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции CabinetRepository.sync.
public final class ResumeCabinetSync extends ContinuationImpl {
    // Saved stack frame field.
    public Object result;
    public int label;
    public final CabinetRepository cabinetService;

    public ResumeCabinetSync(CabinetRepository cabinetService, Continuation completion) {
        super(completion);
        this.cabinetService = cabinetService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume of sync. OR leaves the stored step number in the low bits
        // untouched.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = cabinetService.sync(null, null, null, this);
        // The suspension marker is returned unwrapped so the caller suspends too.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
