/*
 * Coroutine body that writes one debug log line with a screen width in dp and a navigation-rail
 * flag, then completes. create copies both captured values into a fresh instance bound to the
 * given continuation, and invoke runs that instance at once.
 */
package app.curator.ui;

import android.util.Log;

public final class LogScreenWidthCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int screenWidthDp;
    public final boolean useNavRail;

    public LogScreenWidthCoroutine(int i, boolean z, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.screenWidthDp = i;
        this.useNavRail = z;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LogScreenWidthCoroutine(this.screenWidthDp, this.useNavRail, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LogScreenWidthCoroutine coroutine = (LogScreenWidthCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body always returns Unit, so invoke drops its return value and hands back Unit
        // itself.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Logged at debug level under the CuratorMain tag; with 600 and true the message reads
        // screenWidthDp=600 useNavRail=true.
        Log.d("CuratorMain", "screenWidthDp=" + this.screenWidthDp + " useNavRail=" + this.useNavRail);
        return kotlin.Unit.INSTANCE;
    }
}
