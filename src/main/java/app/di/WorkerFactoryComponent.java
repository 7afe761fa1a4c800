package app.di;

import javax.inject.Provider;

/**
 * Provider for the worker factory slots (ids 0, 9, 21, 27 and 30). The component wraps it in
 * SingleCheck, so each slot builds its SwitchingWorkerFactory once and keeps it.
 */
public final class WorkerFactoryComponent implements Provider<Object> {
    public final ApplicationComponentImpl component;
    public final int id;

    public WorkerFactoryComponent(ApplicationComponentImpl component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public Object get() {
        // The id selects the binding exactly as for the other providers.
        return new ServiceProvider<Object>(component, id).get();
    }
}
