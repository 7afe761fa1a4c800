package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции TaskSyncService.runStep.
public final class ResumeTaskSyncStep extends ContinuationImpl {
    // Saved stack frame field.
    public TaskSyncService delegate;
    public Object result;
    public int label;
    public final TaskSyncService taskService;

    public ResumeTaskSyncStep(TaskSyncService taskService, Continuation completion) {
        super(completion);
        this.taskService = taskService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resume of runStep. The stored step number stays in the
        // lower bits.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = taskService.runStep(null, null, null, null, null, this);
        // The marker must stay unwrapped. A finished value is returned boxed in Result.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
