/*
 * Wraps a login request as a suspend function value: invoking it passes login and password to
 * viewModel.authRepository.login and returns that Result.
 */
package app.accounts

import app.work.repository.AuthSession
import com.talvitor.work.presentation.screens.auth.login.LoginViewModel

class LoginRequestCoroutine(
    val viewModel: LoginViewModel,
    val login: String,
    val password: String,
) : suspend () -> Result<AuthSession> {
    override suspend fun invoke(): Result<AuthSession> =
        viewModel.authRepository.login(
            login,
            password,
        )
}
