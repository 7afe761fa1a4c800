/*
 * Coroutine body that asks NotificationsBadgeViewModel to refresh its unread count only when
 * gate.c() returns true; otherwise it finishes with no call. create makes a fresh copy bound to
 * the caller's continuation, and invoke runs it straight away and returns Unit.
 */
package app.curator.ui;

import Q.q2_2;

import com.talvitor.work.presentation.screens.notifications.NotificationsBadgeViewModel;

public final class NotificationBadgeCoroutine extends v6.SuspendLambda implements C6.Function2 {
    public final q2_2 gate;
    public final NotificationsBadgeViewModel viewModel;

    public NotificationBadgeCoroutine(q2_2 gate, NotificationsBadgeViewModel notificationsBadgeViewModel, t6.Continuation continuation) {
        super(2, continuation);
        this.gate = gate;
        this.viewModel = notificationsBadgeViewModel;
    }

    @Override
    public final t6.Continuation create(Object obj, t6.Continuation continuation) {
        return new NotificationBadgeCoroutine(this.gate, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NotificationBadgeCoroutine coroutine = (NotificationBadgeCoroutine) create((N6.CoroutineScope) obj, (t6.Continuation) obj2);
        p6.Unit unit = p6.Unit.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u6.CoroutineSingletons suspended = u6.CoroutineSingletons.COROUTINE_SUSPENDED;
        Z7.a_2.S(result);
        // The gate is checked when the body runs, not when the coroutine is created, so the result
        // follows the gate's state at run time.
        if (this.gate.c()) {
            this.viewModel.refreshUnreadCount();
        }
        return p6.Unit.a;
    }
}
