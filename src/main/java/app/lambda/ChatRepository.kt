package app.lambda

/** The change-password screen's message host, under the name its event collector takes it (the form's snackbar). */
typealias ChatRepository = androidx.compose.material3.SnackbarHostState
