/*
 * Re-enters TeamRepository.config when the coroutine resumes. The resumed value lands in result,
 * label gets its sign bit, and config is called with two nulls and this continuation.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TeamRepository this$0;

    public ConfigContinuation(TeamRepository teamRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = teamRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objConfig = this.this$0.config(null, null, this);
        // A suspended call returns the marker as is; a completed call has its value boxed via
        // FrameResults.box.
        return objConfig == CoroutineSingletons.COROUTINE_SUSPENDED ? objConfig : FrameResults.box(objConfig);
    }
}
