/*
 * Holds a main-looper Handler, a SwitchingExecutor in mode 0 that posts onto it, and an o_2
 * wrapper around the supplied ExecutorService from which the scope is built; runOnMain from
 * MainThreadExecutor sends work to that wrapper.
 */
package app.concurrent;

import N6.D_2;
import N6.L_2;

import V2.o_2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

public final class MainDispatcher implements MainThreadExecutor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final SwitchingExecutor mainExecutor = new SwitchingExecutor(this, 0);
    public final o_2 executor;
    public final D_2 scope;

    public MainDispatcher(ExecutorService executorService) {
        executor = new o_2(executorService);
        this.scope = L_2.f(executor);
    }
}
