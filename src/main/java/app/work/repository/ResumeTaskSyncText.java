package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции TaskSyncService.syncText.
public final class ResumeTaskSyncText extends ContinuationImpl {
    // Saved stack frame field.
    public String taskId;
    public String taskName;
    public Object taskPayload;
    public Object result;
    public int label;
    public final TaskSyncService service;

    public ResumeTaskSyncText(TaskSyncService service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume of syncText. OR keeps the saved step number in the low bits
        // untouched.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = service.syncText(null, null, this);
        // The suspension marker passes through unboxed so the caller suspends as well.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
