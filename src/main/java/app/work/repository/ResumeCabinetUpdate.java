package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции CabinetRepository.update.
public final class ResumeCabinetUpdate extends ContinuationImpl {
    // Saved stack frame field.
    public Object result;
    public int label;
    public final CabinetRepository cabinetService;

    public ResumeCabinetUpdate(CabinetRepository cabinetService, Continuation completion) {
        super(completion);
        this.cabinetService = cabinetService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume of update. OR keeps the saved step number in the low bits
        // untouched.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = cabinetService.update(null, null, null, this);
        // The marker must go back bare, or the caller would not suspend. Finished values are
        // wrapped.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
