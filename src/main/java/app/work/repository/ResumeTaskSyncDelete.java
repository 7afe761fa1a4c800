package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции TaskSyncService.delete.
public final class ResumeTaskSyncDelete extends ContinuationImpl {
    // Saved stack frame field.
    public TaskSyncService delegate;
    public Object result;
    public int label;
    public final TaskSyncService taskService;

    public ResumeTaskSyncDelete(TaskSyncService taskService, Continuation completion) {
        super(completion);
        this.taskService = taskService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume of delete. OR leaves the stored step number untouched.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = taskService.delete(null, this);
        // The marker must go back unboxed, or the caller would not suspend. Only values are
        // wrapped.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
