package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции AiRepository2.load.
public final class ResumeLocalStoreLoad extends ContinuationImpl {
    // Saved stack frame field.
    public Object result;
    public int label;
    public final AiRepository2 store;

    public ResumeLocalStoreLoad(AiRepository2 store, Continuation completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume of load. The low bits keep the saved step.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = store.load(null, this);
        // The suspension marker is returned bare. Only finished values get boxed in Result.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
