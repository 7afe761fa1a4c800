/*
 * Runs one login attempt: block performs the request, and on success the session store is checked
 * against a snapshot taken beforehand, then either a setup step is committed or the login is
 * completed. Cancellation, including a failed session check, propagates, while other failures put
 * their message, or fallbackMessage, into viewModel.error. loading is reset to false in every
 * outcome, exceptions included.
 */
package app.accounts

import app.session.SessionSnapshot
import app.work.repository.AuthSession
import com.talvitor.work.presentation.screens.auth.login.LoginViewModel
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class LoginAttemptCoroutine(
    val viewModel: LoginViewModel,
    val block: suspend () -> Result<AuthSession>,
    val login: String,
    val fallbackMessage: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val before: SessionSnapshot = viewModel.sessionStore.current()
            val outcome = block()
            if (outcome.isSuccess) {
                val session = outcome.getOrThrow()
                coroutineContext.ensureActive()
                val current = viewModel.sessionStore.current()
                // The login must have produced exactly the next session of the same account.
                if (current.accountId != session.accountId || current.version != before.version + 1L) {
                    throw CancellationException("Session changed")
                }
                if (session.requiresSetup) {
                    // ActionRunner case 0 is the action that emits LoginEvent.OpenSetup.
                    viewModel.sessionStore.commit(current, ActionRunner(viewModel, 0))
                } else {
                    viewModel.completeLogin(login, current)
                }
            }
            val error = outcome.exceptionOrNull()
            if (error != null) {
                if (error is CancellationException) {
                    throw error
                }
                viewModel.error.value = error.message ?: fallbackMessage
            }
        } finally {
            viewModel.loading.value = false
        }
    }
}
