package app.curator.ui;

import android.util.Log;

/**
 * Coroutine body that logs the screen width and the nav-rail flag once per launch.
 */
public final class LogScreenWidthCoroutine extends v6.SuspendLambda implements C6.Function2 {
    public final int screenWidthDp;
    public final boolean useNavRail;

    public LogScreenWidthCoroutine(int i, boolean z, t6.Continuation continuation) {
        super(2, continuation);
        this.screenWidthDp = i;
        this.useNavRail = z;
    }

    @Override
    public final t6.Continuation create(Object obj, t6.Continuation continuation) {
        // Each call gets a fresh instance carrying the same captured values.
        return new LogScreenWidthCoroutine(this.screenWidthDp, this.useNavRail, continuation);
    }

    /**
     * Runs the body directly and always returns Unit, discarding the body's result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        LogScreenWidthCoroutine coroutine = (LogScreenWidthCoroutine) create((N6.CoroutineScope) obj, (t6.Continuation) obj2);
        p6.Unit unit = p6.Unit.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u6.CoroutineSingletons suspended = u6.CoroutineSingletons.COROUTINE_SUSPENDED;
        Z7.a_2.S(result);
        Log.d("CuratorMain", "screenWidthDp=" + this.screenWidthDp + " useNavRail=" + this.useNavRail);
        return p6.Unit.a;
    }
}
