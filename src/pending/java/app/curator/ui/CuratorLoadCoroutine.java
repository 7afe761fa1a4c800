/*
 * Coroutine body that hands three job objects for one CuratorViewModel, a summary load, a feed
 * load and a ticket load, to N6.L_2.n, each with a scope from androidx.lifecycle.g0_2.j applied to
 * that view model. invoke creates a fresh instance for the given continuation, runs it directly
 * and returns Unit.
 */
package app.curator.ui;

import com.talvitor.work.presentation.screens.curator.CuratorViewModel;

public final class CuratorLoadCoroutine extends v6.SuspendLambda implements C6.Function2 {
    public final CuratorViewModel viewModel;

    public CuratorLoadCoroutine(CuratorViewModel curatorViewModel, t6.Continuation continuation) {
        super(2, continuation);
        this.viewModel = curatorViewModel;
    }

    @Override
    public final t6.Continuation create(Object obj, t6.Continuation continuation) {
        return new CuratorLoadCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CuratorLoadCoroutine coroutine = (CuratorLoadCoroutine) create((N6.CoroutineScope) obj, (t6.Continuation) obj2);
        p6.Unit unit = p6.Unit.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u6.CoroutineSingletons suspended = u6.CoroutineSingletons.COROUTINE_SUSPENDED;
        Z7.a_2.S(result);
        CuratorViewModel curatorViewModel = this.viewModel;
        // The scope is fetched anew for each of the three calls rather than stored; SummaryLoader
        // also receives false, while the other two jobs take only the view model and a null
        // continuation.
        N6.L_2.n(androidx.lifecycle.g0_2.j(curatorViewModel), null, null, new SummaryLoader(curatorViewModel, false, null), 3);
        N6.L_2.n(androidx.lifecycle.g0_2.j(curatorViewModel), null, null, new FeedLoader(curatorViewModel, null), 3);
        N6.L_2.n(androidx.lifecycle.g0_2.j(curatorViewModel), null, null, new LoadTicketsJob(curatorViewModel, null), 3);
        // Nothing in this body waits on the jobs it handed over; it returns Unit right after the
        // third call.
        return p6.Unit.a;
    }
}
