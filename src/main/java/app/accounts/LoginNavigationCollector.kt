/*
 * Suspends while collecting the login view model's navigation events and hands each one to a
 * NavigationCollector built on the given NavController.
 */
package app.accounts

import com.talvitor.work.presentation.screens.auth.login.LoginViewModel
import app.navigation2.NavigationCollector
import kotlinx.coroutines.CoroutineScope

class LoginNavigationCollector(private val viewModel: LoginViewModel, private val navController: androidx.navigation.NavController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.navigationEvents.collect(NavigationCollector(navController, 3))
    }
}
