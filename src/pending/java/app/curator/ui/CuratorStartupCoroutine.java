/*
 * Coroutine body that passes seven job objects for one CuratorViewModel (dashboard, list, tickets,
 * foremen, full foremen, unassigned items and all users) to N6.L_2.n in the coroutine scope
 * captured by create. create must precede invokeSuspend because it stores that scope in the scope
 * field. invoke returns the body's value, which is the result of the last call.
 */
package app.curator.ui;

import com.talvitor.work.presentation.screens.curator.CuratorViewModel;

public final class CuratorStartupCoroutine extends v6.SuspendLambda implements C6.Function2 {
    /**
     * Null until create assigns it, so only instances produced by create should run their body.
     */
    public Object scope;
    public final CuratorViewModel viewModel;

    public CuratorStartupCoroutine(CuratorViewModel curatorViewModel, t6.Continuation continuation) {
        super(2, continuation);
        this.viewModel = curatorViewModel;
    }

    @Override
    public final t6.Continuation create(Object obj, t6.Continuation continuation) {
        CuratorStartupCoroutine coroutine = new CuratorStartupCoroutine(this.viewModel, continuation);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CuratorStartupCoroutine) create((N6.CoroutineScope) obj, (t6.Continuation) obj2)).invokeSuspend(p6.Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u6.CoroutineSingletons suspended = u6.CoroutineSingletons.COROUTINE_SUSPENDED;
        Z7.a_2.S(result);
        N6.CoroutineScope coroutineScope = (N6.CoroutineScope) this.scope;
        CuratorViewModel curatorViewModel = this.viewModel;
        // Each job receives the same view model and scope; the calls follow one after another with
        // nothing awaited in this body.
        N6.L_2.n(coroutineScope, null, null, new DashboardLoader(curatorViewModel, null), 3);
        N6.L_2.n(coroutineScope, null, null, new ListLoader(curatorViewModel, null), 3);
        N6.L_2.n(coroutineScope, null, null, new LoadTicketsCoroutine(curatorViewModel, null), 3);
        N6.L_2.n(coroutineScope, null, null, new LoadForemenCoroutine(curatorViewModel, null), 3);
        N6.L_2.n(coroutineScope, null, null, new LoadForemenFullCoroutine(curatorViewModel, null), 3);
        N6.L_2.n(coroutineScope, null, null, new LoadUnassignedCoroutine(curatorViewModel, null), 3);
        return N6.L_2.n(coroutineScope, null, null, new LoadAllUsersJob(curatorViewModel, null), 3);
    }
}
