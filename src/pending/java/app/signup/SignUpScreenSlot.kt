/*
 * Builds the sign-up top app bar, taking its title and back icon from SignUpComposables. The icon
 * button's click runs an ActionLambda built over the nav controller, view model and UI state.
 */
package app.signup

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.actions.ActionLambda
import com.talvitor.work.presentation.screens.auth.signup.SignUpViewModel

/**
 * The opt-in is needed because TopAppBar is experimental in Material 3, and the button is disabled
 * whenever isLoading is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun signUpScreenSlot(
    uiState: State<UiState>,
    navController: NavController,
    viewModel: SignUpViewModel
): @Composable () -> Unit = {
    TopAppBar(
        title = SignUpComposables.title,
        navigationIcon = {
            IconButton(
                onClick = ActionLambda(navController, viewModel, uiState),
                enabled = !uiState.value.isLoading,
                content = SignUpComposables.navigationIcon
            )
        }
    )
}
