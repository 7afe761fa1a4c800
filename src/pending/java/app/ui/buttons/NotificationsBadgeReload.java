package app.ui.buttons;

import com.talvitor.work.presentation.screens.notifications.NotificationsBadgeViewModel;

/**
 * Each run calls refreshUnreadCount exactly once and then finishes, with no suspension in between.
 */
public final class NotificationsBadgeReload extends v6.i implements C6.p_2 {
    public final NotificationsBadgeViewModel $viewModel;

    public NotificationsBadgeReload(NotificationsBadgeViewModel notificationsBadgeViewModel, t6.e_2 continuation) {
        super(2, continuation);
        this.$viewModel = notificationsBadgeViewModel;
    }

    @Override
    public final t6.e_2 create(Object obj, t6.e_2 continuation) {
        return new NotificationsBadgeReload(this.$viewModel, continuation);
    }

    /**
     * Builds a fresh copy through create, runs it, and ignores what invokeSuspend returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((NotificationsBadgeReload) create(obj, (t6.e_2) obj2)).invokeSuspend(p6.A_2.a);
        return p6.A_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u6.a_2 coroutineSingletons = u6.a_2.COROUTINE_SUSPENDED;
        Z7.a_2.S(obj);
        this.$viewModel.refreshUnreadCount();
        return p6.A_2.a;
    }
}
