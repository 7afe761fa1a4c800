/*
 * Returns a coroutine block that collects the view model's effect flow into a NavigationCollector
 * bound to the nav controller, suspending until cancelled.
 */
package app.signup

import androidx.navigation.NavController
import app.navigation2.NavigationCollector
import com.talvitor.work.presentation.screens.auth.signup.SignUpViewModel
import kotlinx.coroutines.CoroutineScope

internal fun signUpStateCollector(
    viewModel: SignUpViewModel,
    navController: NavController
): suspend CoroutineScope.() -> Unit = {
    viewModel.effectFlow.collect(NavigationCollector(navController, 6))
}
