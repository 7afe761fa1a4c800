/*
 * Continuation that resumes ConversationEventCollector.handleEvent. On resumption it saves the
 * incoming result and calls handleEvent with a null first argument and itself, so handleEvent
 * receives the stored result and label. L$0 and L$1 are public fields that handleEvent can use.
 */
package app.messenger.ui;

import com.talvitor.work.data.models.MessengerMessageDTO;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MessageSendContinuation extends ContinuationImpl {
    public ConversationEventCollector L$0;
    public MessengerMessageDTO L$1;
    public Object result;
    public int label;
    public final ConversationEventCollector this$0;

    public MessageSendContinuation(ConversationEventCollector conversationEventCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = conversationEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleEvent(null, this);
    }
}
