/*
 * Resumes TeamRepository.serialize, which takes only a continuation. Each resume records the
 * incoming value in result, sets the sign bit of label while keeping its lower bits, and calls
 * serialize with this object.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SerializeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TeamRepository this$0;

    public SerializeContinuation(TeamRepository teamRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = teamRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objSerialize = this.this$0.serialize(this);
        // A suspension is passed through untouched; a completed value goes through
        // FrameResults.box.
        return objSerialize == CoroutineSingletons.COROUTINE_SUSPENDED ? objSerialize : FrameResults.box(objSerialize);
    }
}
