package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции BatchApi2.fetchStatus.
public final class ResumeTaskStatusFetch extends ContinuationImpl {
    // Saved stack frame field.
    public BatchApi2 delegate;
    public Object result;
    public int label;
    public final BatchApi2 statusFetcher;

    public ResumeTaskStatusFetch(BatchApi2 statusFetcher, Continuation completion) {
        super(completion);
        this.statusFetcher = statusFetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume of fetchStatus. OR keeps the saved step number intact.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = statusFetcher.fetchStatus(null, this);
        // The marker goes back as is. Boxing it would keep the caller from suspending.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
