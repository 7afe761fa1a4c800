/*
 * Carries the suspension state for AppUtils.checkActiveWorkSession, and keeps the resume flag in
 * resumeState rather than label. On resume it stores the result and calls that method again. A
 * suspended marker is passed back as it is, and any other value is wrapped in a Result.
 */
package app.sync;

import C6.Function1;
import C6.Function2;
import p6.Result;
import t6.Continuation;
import u6.CoroutineSingletons;
import v6.ContinuationImpl;

import app.util.AppUtils;

public final class WorkerRunContinuation extends ContinuationImpl {
    public Object target;
    public int label;
    public Object result;
    public p6.e_2 value;
    public Function2 block;
    public Function1 onError;
    public int resumeState;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        obj = AppUtils.checkActiveWorkSession(null, null, null, null, null, this);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return new Result(obj);
    }

    public WorkerRunContinuation(Continuation continuation) {
        super(continuation);
    }
}
