package app.cabinet

// No-op callback.
val emptyAction: () -> Unit = {}
