package app.di;

import androidx.lifecycle.SavedStateHandle;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

import builder.BuilderImpl;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import di.ActivityComponentImpl;
import di.ErrorCallback;

/**
 * Activity-retained component, built by the application component's retained builder (id 10). It
 * also answers the activity-level questions of Hilt's view model factories: which classes are Hilt
 * view models (getViewModelKeys) and how to build a view model component
 * (getViewModelComponentBuilder). An activity hands this object out from generatedComponent(), so
 * hiltViewModel() and the activity's default factory build view models through ViewModelFactory.
 */
public final class ActivityRetainedComponentImpl extends ErrorCallback implements BuilderImpl.Component,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final ApplicationComponentImpl applicationComponent;
    public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();
    private Map<Class<?>, Boolean> viewModelKeys;

    public ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(applicationComponent, this);
    }

    /**
     * A class is a Hilt view model when the view model map has a factory for it. The map is read
     * from one view model component built for the purpose; only containsKey and get are asked of
     * the result.
     */
    @Override
    public synchronized Map<Class<?>, Boolean> getViewModelKeys() {
        if (viewModelKeys == null) {
            final Map<?, ?> factories = new ActivityComponentImpl(applicationComponent, this, new SavedStateHandle()).getHiltViewModelMap();
            viewModelKeys = new AbstractMap<Class<?>, Boolean>() {
                @Override
                public boolean containsKey(Object key) {
                    return factories.containsKey(key);
                }

                @Override
                public Boolean get(Object key) {
                    return factories.containsKey(key) ? Boolean.TRUE : null;
                }

                @Override
                public Set<Entry<Class<?>, Boolean>> entrySet() {
                    throw new UnsupportedOperationException("view model keys can only be looked up");
                }
            };
        }
        return viewModelKeys;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }
}
