package app.signup

/** The sign-up form's state as the first commit's pieces name it. */
typealias UiState = WorkerFactoryComponent

/** The sign-up form's steps as the first commit's pieces name them. */
typealias SignUpStep = PreviewFunctions

/** An event of the sign-up form for its host screen. */
typealias SignUpEvent = com.talvitor.work.presentation.screens.auth.signup.SignUpEvent

/** Base of the sign-up's fixed destination events ([SurfaceVariant]). */
abstract class ForemanTab : SignUpEvent()
