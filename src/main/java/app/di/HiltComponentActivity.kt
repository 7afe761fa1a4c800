package app.di

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.talvitor.work.TalvitorWorkApp
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base for activities whose view models come from ViewModelFactory. Hilt's view model factories
 * (hiltViewModel() and the default factory below) look the activity up as a
 * GeneratedComponentManager and ask its component for the view model keys and the view model
 * component builder.
 */
open class HiltComponentActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    /** The application component, for field injection in subclasses. */
    val singletonComponent: ApplicationComponentImpl get() = (application as TalvitorWorkApp).component

    private val activityComponent: ActivityRetainedComponentImpl by lazy {
        singletonComponent.retainedComponentBuilder().build() as ActivityRetainedComponentImpl
    }

    override fun generatedComponent(): Any = activityComponent

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
