/*
 * Resumption object for BatchRepository.loadBatch: each resume records the result, flags label,
 * and re-enters loadBatch on the stored repository with itself as the continuation.
 */
package app.screens2;

import data.BatchRepository;

public final class BatchLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final BatchRepository owner;
    public BatchRepository repository;

    public BatchLoadContinuation(BatchRepository batchRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = batchRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the lower bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return owner.loadBatch(null, this);
    }
}
