package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции CabinetRepository.fetch.
public final class ResumeCabinetFetch extends ContinuationImpl {
    // Saved stack frame field.
    public CabinetRepository delegate;
    public String cabinetId;
    public Object result;
    public boolean forceRefresh;
    public int label;
    public final CabinetRepository service;

    public ResumeCabinetFetch(CabinetRepository service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, marking a resume of fetch. The saved step in the low bits must
        // survive the OR.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = service.fetch(null, false, this);
        // Wrapping the marker in Result would hide the suspension, so it is returned as is.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
