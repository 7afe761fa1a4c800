package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции AiRepository2.save.
public final class ResumeLocalStoreSave extends ContinuationImpl {
    // Saved stack frame field.
    public AiRepository2 delegate;
    public String key;
    public Object result;
    public int label;
    public final AiRepository2 store;

    public ResumeLocalStoreSave(AiRepository2 store, Continuation completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume of save. The lower bits still hold the saved step.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = store.save(null, null, this);
        // The marker must go back bare, or the caller would not suspend. Finished values are
        // wrapped.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
