package app.ui.state;

import app.collections.MutableVectorHolder;

/**
 * Queues pending TextFieldState items in a vector holder that starts with a 16-slot array.
 */
public final class PendingItemQueue implements ItemQueue, AskState {
    public final MutableVectorHolder pendingItems = new MutableVectorHolder(new TextFieldState[16]);
}
