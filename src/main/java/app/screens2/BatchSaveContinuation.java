/*
 * Resumption object for BatchRepository.saveBatch: on resume it stores the incoming result, sets
 * the sign bit of label, and calls the static saveBatch with the owning repository and itself.
 */
package app.screens2;

import data.BatchRepository;

public final class BatchSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final BatchRepository owner;
    public BatchRepository repository;

    public BatchSaveContinuation(BatchRepository batchRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = batchRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BatchRepository.saveBatch(this.owner, this);
    }
}
