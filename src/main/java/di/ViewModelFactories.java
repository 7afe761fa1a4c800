package di;

import java.util.Collections;
import java.util.Map;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The view model component type. Hilt's HiltViewModelFactory asks it for the map from view model
 * class to factory (getHiltViewModelMap, supplied by ActivityComponentImpl) and for the assisted
 * factories.
 */
public abstract class ViewModelFactories implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /**
     * No view model here is built through an assisted factory, so the map is empty.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
