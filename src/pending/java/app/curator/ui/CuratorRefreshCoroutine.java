/*
 * Coroutine body that hands eight job objects for one CuratorViewModel (dashboard, ticket list,
 * initialization, support tickets, foremen, unassigned items, users and feed) to N6.L_2.n in the
 * coroutine scope it was created with. create stores the incoming scope in the scope field, which
 * invokeSuspend later casts to N6.CoroutineScope, so create must run before invokeSuspend. Unlike
 * the variants that always return Unit, invoke returns whatever invokeSuspend returns, which is
 * the result of the last of the eight calls.
 */
package app.curator.ui;

import com.talvitor.work.presentation.screens.curator.CuratorViewModel;

public final class CuratorRefreshCoroutine extends v6.SuspendLambda implements C6.Function2 {
    /**
     * Null after the constructor; only create assigns it, so only instances made by create should
     * run their body.
     */
    public Object scope;
    public final CuratorViewModel viewModel;

    public CuratorRefreshCoroutine(CuratorViewModel curatorViewModel, t6.Continuation continuation) {
        super(2, continuation);
        this.viewModel = curatorViewModel;
    }

    @Override
    public final t6.Continuation create(Object obj, t6.Continuation continuation) {
        CuratorRefreshCoroutine coroutine = new CuratorRefreshCoroutine(this.viewModel, continuation);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CuratorRefreshCoroutine) create((N6.CoroutineScope) obj, (t6.Continuation) obj2)).invokeSuspend(p6.Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u6.CoroutineSingletons suspended = u6.CoroutineSingletons.COROUTINE_SUSPENDED;
        Z7.a_2.S(result);
        N6.CoroutineScope coroutineScope = (N6.CoroutineScope) this.scope;
        CuratorViewModel curatorViewModel = this.viewModel;
        // All eight calls share the one scope and view model and follow one after another, with no
        // wait between them in this body.
        N6.L_2.n(coroutineScope, null, null, new LoadDashboardJob(curatorViewModel, null), 3);
        N6.L_2.n(coroutineScope, null, null, new LoadTicketListJob(curatorViewModel, null), 3);
        N6.L_2.n(coroutineScope, null, null, new InitCuratorJob(curatorViewModel, null), 3);
        N6.L_2.n(coroutineScope, null, null, new LoadSupportTicketsJob(curatorViewModel, null), 3);
        N6.L_2.n(coroutineScope, null, null, new LoadForemenJob(curatorViewModel, null), 3);
        N6.L_2.n(coroutineScope, null, null, new LoadUnassignedJob(curatorViewModel, null), 3);
        N6.L_2.n(coroutineScope, null, null, new RefreshUsersAction(curatorViewModel, null), 3);
        return N6.L_2.n(coroutineScope, null, null, new RefreshFeedAction(curatorViewModel, null), 3);
    }
}
