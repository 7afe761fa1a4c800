package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции TaskSyncService.count.
public final class ResumeTaskSyncCount extends ContinuationImpl {
    // Saved stack frame field.
    public TaskSyncService delegate;
    public Object result;
    public int label;
    public final TaskSyncService taskCounter;

    public ResumeTaskSyncCount(TaskSyncService taskCounter, Continuation completion) {
        super(completion);
        this.taskCounter = taskCounter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, marking a resume of count. The step number in the lower bits
        // stays.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = taskCounter.count(null, this);
        // Wrapping the marker in Result would hide the suspension, so it is returned bare.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
