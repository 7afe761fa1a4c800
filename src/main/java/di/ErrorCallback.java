package di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity-retained component type, the parent of every view model component. The view model
 * component receives it when it is built (ActivityComponentImpl takes it as a constructor
 * argument but keeps no reference to it).
 */
public abstract class ErrorCallback implements ActivityRetainedComponent, GeneratedComponent {
}
