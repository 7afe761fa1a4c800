package app.auth.otp

import com.talvitor.work.data.models.UserRole
import com.talvitor.work.presentation.screens.auth.otp.OTPViewModel
import kotlin.coroutines.cancellation.CancellationException

/**
 * Picks the post-login destination from the user's role and emits it on savedResult. The session
 * is marked signed in on every path before emitting.
 */
class OtpRoleRouter(private val viewModel: OTPViewModel) {
    suspend operator fun invoke() {
        // Exceptions thrown anywhere inside, including from emit, fall to the catch. It still
        // emits DEFAULT unless the coroutine was cancelled, so callers always receive a destination.
        try {
            viewModel.authSession.getUser()
                .onSuccess { user ->
                    viewModel.preferences.markLoggedIn()
                    // Only CURATOR, FOREMAN and INSTALLER get their own destinations; every other
                    // role maps to DEFAULT.
                    val destination = when (user.role) {
                        UserRole.CURATOR -> PhotoSessionHolder.CURATOR
                        UserRole.FOREMAN -> PhotoSessionHolder.FOREMAN
                        UserRole.INSTALLER -> PhotoSessionHolder.INSTALLER
                        else -> PhotoSessionHolder.DEFAULT
                    }
                    viewModel.savedResult.emit(destination)
                }
                .onFailure {
                    // Fall back to the locally stored user when the request fails
                    val preferences = viewModel.preferences
                    preferences.markLoggedIn()
                    // A missing stored user gives a null role, which maps to DEFAULT below.
                    val role = preferences.getUser()?.role
                    val destination = when (role) {
                        UserRole.CURATOR -> PhotoSessionHolder.CURATOR
                        UserRole.FOREMAN -> PhotoSessionHolder.FOREMAN
                        UserRole.INSTALLER -> PhotoSessionHolder.INSTALLER
                        else -> PhotoSessionHolder.DEFAULT
                    }
                    viewModel.savedResult.emit(destination)
                }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            viewModel.preferences.markLoggedIn()
            viewModel.savedResult.emit(PhotoSessionHolder.DEFAULT)
        }
    }
}
