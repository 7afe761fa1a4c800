/*
 * Resumes ToolTransferRepository.archive after a suspension. The resumed value goes into result,
 * label gets its sign bit while its lower bits are kept (a label of 1 becomes Integer.MIN_VALUE |
 * 1), and archive is called again with this object as its continuation.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArchiveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ToolTransferRepository this$0;

    public ArchiveContinuation(ToolTransferRepository toolTransferRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = toolTransferRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objArchive = this.this$0.archive(null, null, null, this);
        // The suspension marker is returned as is so the caller suspends too; any other value goes
        // through FrameResults.box first.
        return objArchive == CoroutineSingletons.COROUTINE_SUSPENDED ? objArchive : FrameResults.box(objArchive);
    }
}
