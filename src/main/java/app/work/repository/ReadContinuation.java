/*
 * Continuation for ProductionRepository2.read. Resuming stores the incoming value in result, marks
 * label with its sign bit, and re-enters read with two null arguments and this object. L$0 and L$1
 * are not touched in this class.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public ProductionRepository2 L$0;
    public String L$1;
    public Object result;
    public int label;
    public final ProductionRepository2 this$0;

    public ReadContinuation(ProductionRepository2 productionRepository2, Continuation continuation) {
        super(continuation);
        this.this$0 = productionRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objRead = this.this$0.read(null, null, this);
        // Only a non-suspended result passes through FrameResults.box before returning.
        return objRead == CoroutineSingletons.COROUTINE_SUSPENDED ? objRead : FrameResults.box(objRead);
    }
}
