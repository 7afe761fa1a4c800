package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции WalletRepository.schedule.
public final class ResumeSchedulerDelay extends ContinuationImpl {
    // Saved stack frame field.
    public Object result;
    public int label;
    public final WalletRepository scheduler;

    public ResumeSchedulerDelay(WalletRepository scheduler, Continuation completion) {
        super(completion);
        this.scheduler = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resume of schedule. OR keeps the saved step bits intact.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = scheduler.schedule(null, 0, 0, this);
        // The marker must stay unwrapped so the caller suspends as well.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
