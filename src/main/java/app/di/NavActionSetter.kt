package app.di

// Option lambdas shared by navigation calls
object NavActionSetter {
    /**
     * Each lambda only sets one flag to true on the object passed in and holds no state, so one
     * shared instance serves every call.
     */
    val POP_UP_TO: (androidx.navigation.PopUpToBuilder) -> Unit = { it.inclusive = true }

    val NAVIGATE: (androidx.navigation.NavOptionsBuilder) -> Unit = { it.launchSingleTop = true }
}
