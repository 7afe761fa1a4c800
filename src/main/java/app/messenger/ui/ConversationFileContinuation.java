/*
 * Continuation that resumes ConversationViewModel.prepareFile. On resumption it stores the
 * incoming result and calls prepareFile again with null arguments, passing itself as the
 * continuation so prepareFile receives the stored result and label. The two File fields and label
 * are public so prepareFile can read and write them.
 */
package app.messenger.ui;

import com.talvitor.work.presentation.screens.messenger.ConversationViewModel;

import java.io.File;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConversationFileContinuation extends ContinuationImpl {
    public File L$0;
    public File L$1;
    public Object result;
    public int label;
    public final ConversationViewModel this$0;

    public ConversationFileContinuation(ConversationViewModel conversationViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = conversationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        Object value = ConversationViewModel.prepareFile(this.this$0, null, null, this);
        // A suspended marker is returned unchanged; any other value is wrapped by FrameResults.box
        // before it is returned.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : app.work.repository.FrameResults.box(value);
    }
}
