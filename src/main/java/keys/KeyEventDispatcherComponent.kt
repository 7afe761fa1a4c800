package keys

/** An activity or dialog that can run the platform's own key dispatch (dispatchKeyEventCompat). */
typealias KeyEventDispatcherComponent = androidx.core.view.KeyEventDispatcher.Component
