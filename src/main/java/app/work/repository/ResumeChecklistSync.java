package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции ProductionRepository2.syncChecklist.
public final class ResumeChecklistSync extends ContinuationImpl {
    // Saved stack frame field.
    public Object result;
    public int label;
    public final ProductionRepository2 checklistSync;

    public ResumeChecklistSync(ProductionRepository2 checklistSync, Continuation completion) {
        super(completion);
        this.checklistSync = checklistSync;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resume of syncChecklist. OR keeps the step number in the
        // low bits.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = checklistSync.syncChecklist(null, this);
        // The suspension marker returns unboxed so the caller suspends too. Only real values are
        // wrapped.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
