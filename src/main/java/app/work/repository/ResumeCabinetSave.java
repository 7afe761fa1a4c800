package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции CabinetRepository.save.
public final class ResumeCabinetSave extends ContinuationImpl {
    // Saved stack frame field.
    public Object result;
    public int label;
    public final CabinetRepository cabinetService;

    public ResumeCabinetSave(CabinetRepository cabinetService, Continuation completion) {
        super(completion);
        this.cabinetService = cabinetService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume of save. OR keeps the saved step number in the lower bits.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = cabinetService.save(null, 0, null, this);
        // The suspension marker stays unwrapped so the caller suspends too. Finished values get
        // boxed.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
