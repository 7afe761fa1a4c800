/*
 * Saved state for FcmRegisterWorker.b across suspensions; resuming goes through invokeSuspend,
 * which stores the resumed value in result and calls b again with this same object.
 */
package worker.continuation;

import com.talvitor.work.data.workers.FcmRegisterWorker;

public final class FcmRegisterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FcmRegisterWorker savedWorker;
    public String fcmToken;
    public Object result;
    public final FcmRegisterWorker worker;
    public int stateFlags;

    public FcmRegisterContinuation(FcmRegisterWorker worker, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.worker = worker;
    }

    // Sets the resume flag and re-enters the suspended worker method.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the top bit, so the lower bits of stateFlags survive.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.worker.b(this);
    }
}
