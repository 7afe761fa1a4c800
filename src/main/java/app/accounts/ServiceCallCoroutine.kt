/*
 * Suspend function value taking a scope; invoking it returns the Result<Unit> of
 * viewModel.objectSync.sync().
 */
package app.accounts

import com.talvitor.work.presentation.screens.auth.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope

class ServiceCallCoroutine(
    val viewModel: LoginViewModel,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> =
        viewModel.objectSync.sync()
}
