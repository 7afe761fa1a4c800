package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции AiRepository2.read.
public final class ResumeLocalStoreRead extends ContinuationImpl {
    // Saved stack frame field.
    public Object result;
    public int label;
    public final AiRepository2 store;

    public ResumeLocalStoreRead(AiRepository2 store, Continuation completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume of read. OR keeps the stored step number intact.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = store.read(null, false, this);
        // The marker must pass through unboxed, or the caller would not suspend.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
