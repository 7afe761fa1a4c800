package app.auth.otp

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.talvitor.work.presentation.screens.auth.otp.OTPViewModel
import utils.PresentationUtils

/**
 * The SMS-code screen of route otp/{phone}: the code sent to [phone] is typed into six boxes
 * (OtpScreenContent). A right code signs in, and the home screen of the user's role replaces the
 * whole sign-in back stack.
 */
@Composable
fun OtpScreen(
    navController: NavHostController,
    phone: String,
    viewModel: OTPViewModel = hiltViewModel(),
) {
    // The view model's flows are mirrored into the hoisted states OtpScreenContent takes.
    val code = remember { mutableStateOf("") }
    val isLoading = remember { mutableStateOf(false) }
    val canResend = remember { mutableStateOf(false) }
    val resendSeconds = remember { mutableStateOf(60) }
    val error by viewModel.errorMessage.collectAsState()
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val snackbarHostState = remember { SnackbarHostState() }

    LaunchedEffect(phone) { viewModel.start(phone) }
    LaunchedEffect(viewModel) { viewModel.enteredCode.collect { code.value = it } }
    LaunchedEffect(viewModel) { viewModel.isLoading.collect { isLoading.value = it } }
    LaunchedEffect(viewModel) { viewModel.canResend.collect { canResend.value = it } }
    LaunchedEffect(viewModel) { viewModel.resendSeconds.collect { resendSeconds.value = it } }

    LaunchedEffect(error) {
        error?.let { snackbarHostState.showSnackbar(it) }
    }

    // DEFAULT and a factory owner go to the home of the stored role.
    fun openHome(route: String?) {
        val target = route ?: PresentationUtils.routeForRole(viewModel.preferences.savedRole())
        navController.navigate(target) {
            popUpTo(navController.graph.id) { inclusive = true }
        }
    }
    LaunchedEffect(viewModel) { viewModel.savedResult.collect { openHome(it.route) } }
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            if (event is FactoryOwnerEntered) openHome(null)
        }
    }

    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = Color(0xFFEEF2FF)
    ) { padding ->
        OtpScreenContent(
            paddingValues = padding,
            phone = phone,
            navController = navController,
            viewModel = viewModel,
            focusRequester = focusRequester,
            code = code,
            isLoading = isLoading,
            canResend = canResend,
            resendSeconds = resendSeconds,
            focusManager = focusManager,
        )
    }
}
