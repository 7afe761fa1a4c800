package app.di

// Option lambdas shared by navigation calls
object NavActionSetter {
    /**
     * Each lambda only sets one flag to true on the object passed in and holds no state, so one
     * shared instance serves every call.
     */
    val POP_UP_TO: (j2.O) -> Unit = { it.a = true }

    val NAVIGATE: (j2.C_2) -> Unit = { it.b = true }
}
