/*
 * Resumes ProductionRepository2.publish. invokeSuspend stores the incoming value in result, sets
 * the sign bit of label while keeping its lower bits, and calls publish again with two null
 * arguments and this object.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PublishContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProductionRepository2 this$0;

    public PublishContinuation(ProductionRepository2 productionRepository2, Continuation continuation) {
        super(continuation);
        this.this$0 = productionRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objPublish = this.this$0.publish(null, null, this);
        // The marker goes back unchanged so the caller also suspends; any completed value is
        // wrapped by FrameResults.box.
        return objPublish == CoroutineSingletons.COROUTINE_SUSPENDED ? objPublish : FrameResults.box(objPublish);
    }
}
