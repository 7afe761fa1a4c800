/*
 * Decides whether an AskError item matches, and builds continuation slots for it.
 */
package app.flow.internal;

import kotlin.coroutines.Continuation;

public abstract class SlotPolicy {
    public abstract boolean isMatching(AskError item);

    public abstract Continuation[] createSlots(AskError item);
}
