package app.work.repository;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции TaskSyncService.load.
public final class ResumeTaskSyncLoad extends ContinuationImpl {
    // Saved stack frame field.
    public TaskSyncService delegate;
    /**
     * These collections, the iterator and the map are kept as fields, not locals, so their state
     * outlives each suspension of load.
     */
    public List pendingTasks;
    public List loadedTasks;
    public Iterator taskIterator;
    public Map pageMap;
    public List items;
    public String lastToken;
    public String userId;
    public String filter;
    public String query;
    public String taskKey;
    public Object lastResult;
    public int label;
    public final TaskSyncService service;

    public ResumeTaskSyncLoad(TaskSyncService service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        // Setting the sign bit marks a resume. OR leaves the saved step number in the low bits
        // untouched.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = service.load(null, null, null, null, null, null, this);
        // The suspension marker goes back unboxed so the caller suspends too. Only a finished
        // value is wrapped in Result.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
