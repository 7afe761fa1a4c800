package app.sync;

import X6.Serializable;
import p6.Lazy;
import p6.LazyThreadSafetyMode;

import app.compose.util.ComposeUtils;

@Serializable
public abstract class PendingAction {
    public static final PendingActionCompanion Companion = new PendingActionCompanion();
    /**
     * The serializer is built lazily; in publication mode, concurrent first calls may each build
     * one, and one value wins.
     */
    public static final Lazy serializerDelegate = ComposeUtils.createLazy(LazyThreadSafetyMode.PUBLICATION, PendingActionSerializerInitializer.INSTANCE);

    public abstract long getTimestamp();
}
