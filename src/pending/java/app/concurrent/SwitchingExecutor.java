/*
 * Executor whose mode picks where a runnable goes: to a MainDispatcher's main-looper handler, to
 * another Executor after wrapping in w_2, or straight to a Handler. The no-argument constructor
 * fixes mode 2 with a new main-looper Handler.
 */
package app.concurrent;

import I0.w_2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class SwitchingExecutor implements Executor {
    // 0: post to the dispatcher's handler, 1: wrap and hand to an executor, otherwise: post to a handler
    public final int mode;
    /**
     * Its type must match the mode, since execute casts it: MainDispatcher for 0, Executor for 1,
     * Handler for anything else.
     */
    public final Object target;

    public SwitchingExecutor(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                ((MainDispatcher) this.target).mainHandler.post(runnable);
                break;
            case 1:
                ((Executor) this.target).execute(new w_2(runnable, 2));
                break;
            default:
                ((Handler) this.target).post(runnable);
                break;
        }
    }

    public SwitchingExecutor() {
        this.mode = 2;
        this.target = new Handler(Looper.getMainLooper());
    }
}
