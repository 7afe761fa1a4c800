package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции AiRepository2.write.
public final class ResumeLocalStoreWrite extends ContinuationImpl {
    // Saved stack frame field.
    public Object result;
    public int label;
    public final AiRepository2 localStore;

    public ResumeLocalStoreWrite(AiRepository2 localStore, Continuation completion) {
        super(completion);
        this.localStore = localStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume of write. The low bits keep the saved step untouched.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = localStore.write(null, this);
        // The suspension marker must go back bare, or the caller would not suspend.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
