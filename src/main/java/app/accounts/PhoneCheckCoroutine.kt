/*
 * Suspend function value that, when invoked, passes phone to viewModel.phoneRepository.check and
 * returns its Result<AuthSession> as is.
 */
package app.accounts

import app.work.repository.AuthSession
import com.talvitor.work.presentation.screens.auth.login.LoginViewModel

class PhoneCheckCoroutine(
    val viewModel: LoginViewModel,
    val phone: String,
) : suspend () -> Result<AuthSession> {
    override suspend fun invoke(): Result<AuthSession> =
        viewModel.phoneRepository.check(
            phone,
        )
}
