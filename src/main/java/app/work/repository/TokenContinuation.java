/*
 * Continuation for ObjectsRepository.fetchToken. Resuming stores the incoming value in result,
 * sets the sign bit of label, and re-enters fetchToken with two null arguments and this object.
 * The String field L$0 is not used in this class.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenContinuation extends ContinuationImpl {
    public String L$0;
    public Object result;
    public int label;
    public final ObjectsRepository this$0;

    public TokenContinuation(ObjectsRepository objectsRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = objectsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objFetchToken = this.this$0.fetchToken(null, null, this);
        // COROUTINE_SUSPENDED is returned as is; a completed token call has its value boxed.
        return objFetchToken == CoroutineSingletons.COROUTINE_SUSPENDED ? objFetchToken : FrameResults.box(objFetchToken);
    }
}
