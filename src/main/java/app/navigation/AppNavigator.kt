package app.navigation

import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.filled.AddTask
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.auth.ui.AuthScreenContent
import app.auth.ui.ForgotPasswordActions
import app.auth.ui.ForgotStep
import com.talvitor.work.presentation.screens.auth.forgot.ForgotPasswordViewModel
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Phone

/**
 * Screens the route dispatchers open by this name. Content is the password reset (forgot_password):
 * the phone first, then the SMS code and the new password; after the reset the screen goes back to
 * the login.
 */
object AppNavigator {
    /** Opens [url] (navigation.AppNavigator's). */
    suspend fun navigate(context: android.content.Context, url: String) = navigation.AppNavigator.navigate(context, url)

    /** The tasks screen's "new task" action. */
    fun getCreateTaskIcon(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.AddTask

    /** A top bar's back arrow. */
    fun navigationIcon(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack


    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(navController: NavHostController, viewModel: ForgotPasswordViewModel = hiltViewModel()) {
        val state by viewModel.state.collectAsState()

        LaunchedEffect(state.done) {
            if (state.done) navController.popBackStack()
        }

        Scaffold(
            topBar = {
                TopAppBar(
                    title = { AuthScreenContent.RESTORE_PASSWORD() },
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) { AuthScreenContent.BACK() }
                    },
                )
            }
        ) { padding ->
            Column(
                modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                OutlinedTextField(
                    value = state.phone,
                    onValueChange = viewModel::onPhoneChange,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.isLoading && state.step == ForgotStep.PHONE,
                    label = { AuthScreenContent.PHONE() },
                    placeholder = { AuthScreenContent.PHONE_PREFIX() },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    singleLine = true,
                )
                if (state.step == ForgotStep.RESET) {
                    OutlinedTextField(
                        value = state.code,
                        onValueChange = viewModel::onCodeChange,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !state.isLoading,
                        label = { AuthScreenContent.SMS_CODE() },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        singleLine = true,
                    )
                    OutlinedTextField(
                        value = state.newPassword,
                        onValueChange = viewModel::onNewPasswordChange,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !state.isLoading,
                        label = { AuthScreenContent.NEW_PASSWORD() },
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                        singleLine = true,
                    )
                }
                state.error?.let {
                    Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
                }
                // Mode 0 sends the code, mode 1 checks the fields and resets the password.
                val mode = if (state.step == ForgotStep.PHONE) 0 else 1
                Button(
                    onClick = ForgotPasswordActions(viewModel, mode),
                    modifier = Modifier.fillMaxWidth().height(56.dp),
                    enabled = !state.isLoading,
                ) {
                    if (state.isLoading) {
                        CircularProgressIndicator(modifier = Modifier.height(20.dp), strokeWidth = 2.dp)
                    } else {
                        Text(if (mode == 0) "Получить код" else "Сменить пароль")
                    }
                }
            }
        }
    }

    /** The smart (AI) search. */
    val smartSearchIcon: androidx.compose.ui.graphics.vector.ImageVector get() = androidx.compose.material.icons.Icons.Filled.AutoAwesome

    /** A phone call. */
    val phoneIcon: androidx.compose.ui.graphics.vector.ImageVector get() = androidx.compose.material.icons.Icons.Filled.Phone
}
