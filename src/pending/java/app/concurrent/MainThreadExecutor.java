/*
 * Default runOnMain casts the implementer to MainDispatcher and passes the runnable to its wrapped
 * executor, so other implementers cannot use it.
 */
package app.concurrent;

public interface MainThreadExecutor {
    default void runOnMain(Runnable runnable) {
        ((MainDispatcher) this).executor.execute(runnable);
    }
}
