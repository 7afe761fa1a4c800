/*
 * Re-enters TeamRepository.syncStep, which takes only a continuation. Each resume stores the
 * incoming value in result, marks label with its sign bit, and calls syncStep with this object.
 * The public L$0 field is not read or written here.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncStepContinuation extends ContinuationImpl {
    public TeamRepository L$0;
    public Object result;
    public int label;
    public final TeamRepository this$0;

    public SyncStepContinuation(TeamRepository teamRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = teamRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objSyncStep = this.this$0.syncStep(this);
        // A suspension passes up unchanged so the caller suspends as well; anything else goes
        // through FrameResults.box.
        return objSyncStep == CoroutineSingletons.COROUTINE_SUSPENDED ? objSyncStep : FrameResults.box(objSyncStep);
    }
}
