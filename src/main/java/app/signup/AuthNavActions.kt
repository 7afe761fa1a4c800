package app.signup

import androidx.navigation.NavOptionsBuilder

// popUpTo(0) with inclusive = true clears the whole back stack.
internal val authStart: NavOptionsBuilder.() -> Unit = {
    popUpTo(0) { inclusive = true }
}

/**
 * This step and the three below clear the whole stack like authStart, so back never returns to an
 * earlier step.
 */
internal val phoneStep: NavOptionsBuilder.() -> Unit = {
    popUpTo(0) { inclusive = true }
}

internal val codeStep: NavOptionsBuilder.() -> Unit = {
    popUpTo(0) { inclusive = true }
}

internal val profileStep: NavOptionsBuilder.() -> Unit = {
    popUpTo(0) { inclusive = true }
}

internal val roleStep: NavOptionsBuilder.() -> Unit = {
    popUpTo(0) { inclusive = true }
}

/**
 * Pops "auth_phone" and everything above it, keeping what lies below.
 */
internal val authPhoneStep: NavOptionsBuilder.() -> Unit = {
    popUpTo("auth_phone") { inclusive = true }
}

/** The sign-up's navigation options as its host's collector names them, in this file's order. */
object AuthNavActions {
    val authStartPopUp: NavOptionsBuilder.() -> Unit get() = authStart
    val phoneStepPopUp: NavOptionsBuilder.() -> Unit get() = phoneStep
    val codeStepPopUp: NavOptionsBuilder.() -> Unit get() = codeStep
    val profileStepPopUp: NavOptionsBuilder.() -> Unit get() = profileStep
    val roleStepPopUp: NavOptionsBuilder.() -> Unit get() = roleStep
    val signUpRoute: NavOptionsBuilder.() -> Unit get() = authPhoneStep
}
