/*
 * Coroutine body that compares the dashboard's current idle count with the last value it stored,
 * calls eventSink's a(0) when the count has risen, then stores the current count for the next run.
 * The dashboard and the previous count live in state holders shared with the caller, so the stored
 * count carries across runs even though each run is a fresh instance from create.
 */
package app.curator.ui;

import com.talvitor.work.data.remote.dto.curator.CuratorDashboardDto;

import java.util.List;

public final class IdleCountSyncCoroutine extends v6.SuspendLambda implements C6.Function2 {
    public final x0.a_2 eventSink;
    public final W.j1_2 dashboardState;
    public final W.l0_2 idleCount;

    public IdleCountSyncCoroutine(x0.a_2 eventSink, W.j1_2 dashboardState, W.l0_2 idleCount, t6.Continuation continuation) {
        super(2, continuation);
        this.eventSink = eventSink;
        this.dashboardState = dashboardState;
        this.idleCount = idleCount;
    }

    @Override
    public final t6.Continuation create(Object obj, t6.Continuation continuation) {
        W.j1_2 mutableState = this.dashboardState;
        W.l0_2 mutableState2 = this.idleCount;
        return new IdleCountSyncCoroutine(this.eventSink, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IdleCountSyncCoroutine coroutine = (IdleCountSyncCoroutine) create((N6.CoroutineScope) obj, (t6.Continuation) obj2);
        p6.Unit unit = p6.Unit.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u6.CoroutineSingletons suspended = u6.CoroutineSingletons.COROUTINE_SUSPENDED;
        Z7.a_2.S(result);
        List filterTabs = CuratorScreenKt2.filterTabs;
        W.j1_2 mutableState = this.dashboardState;
        // idleNow is read before the stored count is overwritten below; swapping the two steps
        // would make the comparison see equal values every time.
        int idleNow = ((CuratorDashboardDto) mutableState.getValue()).getIdleNow();
        W.l0_2 mutableState2 = this.idleCount;
        // signal only when the idle count has grown since the last check
        if (idleNow > ((Number) mutableState2.getValue()).intValue()) {
            ((x0.b_2) this.eventSink).a(0);
        }
        // The count is stored even when it falls, so a drop from 3 to 1 followed by a rise to 2
        // signals again.
        mutableState2.setValue(((CuratorDashboardDto) mutableState.getValue()).getIdleNow());
        return p6.Unit.a;
    }
}
