/*
 * Runs a coroutine body whose only work is calling refreshUnreadCount on the captured
 * NotificationsBadgeViewModel. invoke creates a copy through create and runs invokeSuspend
 * directly, without suspending, so the count refresh starts on the caller's thread before Unit is
 * returned.
 */
package app.ui.buttons;

import com.talvitor.work.presentation.screens.notifications.NotificationsBadgeViewModel;

public final class NotificationsBadgeReload extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * View model captured when the body is built and copied into each new instance made by create.
     */
    public final NotificationsBadgeViewModel $viewModel;

    public NotificationsBadgeReload(NotificationsBadgeViewModel notificationsBadgeViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = notificationsBadgeViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new NotificationsBadgeReload(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((NotificationsBadgeReload) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the stored exception if resumed with a failure result; invoke passes Unit, so
        // that path is skipped.
        kotlin.ResultKt.throwOnFailure(obj);
        this.$viewModel.refreshUnreadCount();
        return kotlin.Unit.INSTANCE;
    }
}
