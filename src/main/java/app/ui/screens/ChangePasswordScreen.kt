package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.settings.ChangePasswordViewModel

/**
 * The change-password screen (route "change_password"): the form of ChangePasswordContent; after
 * the server confirms, its text is shown and the screen closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangePasswordScreen(navController: NavController, viewModel: ChangePasswordViewModel = hiltViewModel()) {
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(viewModel) {
        collectChangePassword(viewModel, snackbarHostState, navController)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Сменить пароль") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад") }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        ChangePasswordContent(
            padding,
            viewModel,
            viewModel.oldPassword.collectAsState(),
            remember { mutableStateOf(false) },
            viewModel.newPassword.collectAsState(),
            remember { mutableStateOf(false) },
            viewModel.confirmPassword.collectAsState(),
            remember { mutableStateOf(false) },
            viewModel.error.collectAsState(),
            viewModel.loading.collectAsState(),
        )
    }
}
