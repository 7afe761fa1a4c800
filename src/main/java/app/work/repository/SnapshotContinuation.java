/*
 * Re-enters ObjectsRepository.snapshot after a suspension. The resumed value lands in result,
 * label gets its sign bit, and snapshot is called with two null arguments and this continuation.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SnapshotContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ObjectsRepository this$0;

    public SnapshotContinuation(ObjectsRepository objectsRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = objectsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objSnapshot = this.this$0.snapshot(null, null, this);
        // The marker is handed back as is so the caller suspends too; any other value is boxed.
        return objSnapshot == CoroutineSingletons.COROUTINE_SUSPENDED ? objSnapshot : FrameResults.box(objSnapshot);
    }
}
