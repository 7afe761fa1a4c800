/*
 * Continuation for AnalyticsRepository.loadReport. Each resume stores the incoming value in
 * result, flags label with its sign bit, and calls loadReport again with two null arguments and
 * this object.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AnalyticsRepository this$0;

    public StreamContinuation(AnalyticsRepository analyticsRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = analyticsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objLoadReport = this.this$0.loadReport(null, null, this);
        // Only a non-suspended outcome passes through FrameResults.box; COROUTINE_SUSPENDED goes
        // back unchanged.
        return objLoadReport == CoroutineSingletons.COROUTINE_SUSPENDED ? objLoadReport : FrameResults.box(objLoadReport);
    }
}
