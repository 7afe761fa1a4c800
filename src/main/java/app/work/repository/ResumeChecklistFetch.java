package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции ProductionRepository2.fetchChecklist.
public final class ResumeChecklistFetch extends ContinuationImpl {
    // Saved stack frame field.
    public Object result;
    public int label;
    public final ProductionRepository2 checklistService;

    public ResumeChecklistFetch(ProductionRepository2 checklistService, Continuation completion) {
        super(completion);
        this.checklistService = checklistService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resume of fetchChecklist. The low bits still hold the saved
        // step.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = checklistService.fetchChecklist(null, this);
        // Wrapping the marker in Result would hide the suspension from the caller, so it returns
        // bare.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
