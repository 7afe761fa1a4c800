package builder;

import android.app.Service;

import app.di.ActivityRetainedComponentImpl;
import app.di.ApplicationComponentImpl;
import app.di.ServiceViewComponentImpl;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * One builder class for two child components of the application component, chosen by id: 10 builds
 * the activity-retained component (and is given the application component), 11 builds the service
 * component.
 */
public final class BuilderImpl implements ActivityRetainedComponentBuilder, ServiceComponentBuilder {
    /**
     * What build() returns. Both builder interfaces declare build(), so the one method returns a
     * type that is both component kinds; the id decides which component it really is.
     */
    public interface Component extends ActivityRetainedComponent, ServiceComponent {
    }

    public final ApplicationComponentImpl component;
    public final int id;
    public SavedStateHandleHolder savedStateHandleHolder;
    public Service service;

    public BuilderImpl(ApplicationComponentImpl component, int id) {
        this.component = component;
        this.id = id;
    }

    public BuilderImpl(int id) {
        this(null, id);
    }

    @Override
    public BuilderImpl savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
        return this;
    }

    @Override
    public BuilderImpl service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public Component build() {
        switch (id) {
            case 10:
                return new ActivityRetainedComponentImpl(component);
            case 11:
                Preconditions.checkBuilderRequirement(service, Service.class);
                return new ServiceViewComponentImpl();
            default:
                throw new AssertionError(id);
        }
    }
}
