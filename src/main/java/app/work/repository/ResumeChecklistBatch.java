package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции ProductionRepository2.fetchBatch.
public final class ResumeChecklistBatch extends ContinuationImpl {
    // Saved stack frame field.
    public Object result;
    public int label;
    public final ProductionRepository2 checklistBatch;

    public ResumeChecklistBatch(ProductionRepository2 checklistBatch, Continuation completion) {
        super(completion);
        this.checklistBatch = checklistBatch;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume of fetchBatch. The saved step in the low bits stays
        // intact.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = checklistBatch.fetchBatch(this);
        // The marker is returned bare. Wrapping it would hide the suspension from the caller.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
