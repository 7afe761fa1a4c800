package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции RoleRepository.syncActiveRoles.
public final class ResumeMessageSend extends ContinuationImpl {
    // Saved stack frame field.
    public Object firstResult;
    public Object secondResult;
    public Object result;
    public int label;
    public final RoleRepository sender;

    public ResumeMessageSend(RoleRepository sender, Continuation completion) {
        super(completion);
        this.sender = sender;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resume of syncActiveRoles. OR leaves the stored step number
        // untouched.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = sender.syncActiveRoles(this);
        // Wrapping the marker in Result would hide the suspension, so it goes back as is.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
