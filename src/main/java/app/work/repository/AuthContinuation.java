/*
 * Drives AnalyticsRepository.runSafely across suspensions. On each resume the incoming value is
 * stored in result, label is flagged with its sign bit, and runSafely is re-entered with a null
 * first argument and this continuation.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthContinuation extends ContinuationImpl {
    public AnalyticsRepository L$0;
    public Object result;
    public int label;
    public final AnalyticsRepository this$0;

    public AuthContinuation(AnalyticsRepository analyticsRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = analyticsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objRunSafely = this.this$0.runSafely(null, this);
        // Suspension passes straight through, and a finished result is handed to FrameResults.box
        // before returning.
        return objRunSafely == CoroutineSingletons.COROUTINE_SUSPENDED ? objRunSafely : FrameResults.box(objRunSafely);
    }
}
