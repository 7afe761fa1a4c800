package app.di;

import app.ui.buttons.SingletonEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application-level component type. The entry points listed here are what Hilt's runtime asks
 * the application component for: the fragment context flag, the activity-retained builder and the
 * service builder. ApplicationComponentImpl supplies all three. It is also the app's own singleton
 * entry point (EntryPointAccessors.fromApplication casts the component to it).
 */
public abstract class ComponentBase implements SingletonComponent, GeneratedComponent,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonEntryPoint {
}
