package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции BatchApi2.updateStatus.
public final class ResumeTaskStatusUpdate extends ContinuationImpl {
    // Saved stack frame field.
    public BatchApi2 delegate;
    public Object result;
    public int label;
    public final BatchApi2 statusUpdater;

    public ResumeTaskStatusUpdate(BatchApi2 statusUpdater, Continuation completion) {
        super(completion);
        this.statusUpdater = statusUpdater;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resume of updateStatus. The low bits keep the saved step
        // untouched.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = statusUpdater.updateStatus(null, null, null, this);
        // The suspension marker is returned as is. Only a finished value gets boxed in Result.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
