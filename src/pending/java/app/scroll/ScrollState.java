/*
 * Scrollable state that forwards each raw delta to a callback and keeps scroll, drag and fling
 * flags as Compose snapshot states, all false at start. scroll wraps the caller's block with its
 * priority in a MutateBlock bound to this state and hands it on, reporting only suspension or
 * completion.
 */
package app.scroll;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import C6.Function1;
import C6.Function2;

import t6.Continuation;
import u6.CoroutineSingletons;
import p6.Unit;

public final class ScrollState implements ScrollableState {

    public final Function1 onDelta;
    public final ScrollScope scrollScope;
    public final w.o0_2 scrollMutex;
    public final ParcelableSnapshotMutableState scrollInProgress;
    public final ParcelableSnapshotMutableState isDragging;
    public final ParcelableSnapshotMutableState isFlinging;

    public ScrollState(Function1 onDelta) {
        this.onDelta = onDelta;
        this.scrollScope = new ScrollScope(this);
        this.scrollMutex = new w.o0_2();
        Boolean bool = Boolean.FALSE;
        W.m0_2 policy = W.m0_2.e;
        this.scrollInProgress = W.e_2.J(bool, policy);
        this.isDragging = W.e_2.J(bool, policy);
        this.isFlinging = W.e_2.J(bool, policy);
    }

    @Override
    public final boolean isScrollInProgress() {
        // Reading the snapshot value inside composition records a read, so readers update when the
        // flag changes.
        return (Boolean) this.scrollInProgress.getValue();
    }

    @Override
    public final Object scroll(w.l0_2 mutatePriority, Function2 block, Continuation continuation) {
        Object result = N6.J_2.c(
                new MutateBlock(this, mutatePriority, block, null),
                continuation
        );
        // Any finished result becomes Unit, so callers never get the block's own value.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final float dispatchRawDelta(float delta) {
        return ((Number) this.onDelta.invoke(Float.valueOf(delta))).floatValue();
    }
}
