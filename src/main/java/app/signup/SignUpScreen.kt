package app.signup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.talvitor.work.data.models.UserRole
import com.talvitor.work.presentation.screens.auth.signup.SignUpViewModel

/**
 * The sign-up screen (signup): three steps (phone and password, name, role) in
 * SignUpScreenContent. Back goes to the previous step, or leaves from the first one. After the
 * registration the login screen opens.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignUpScreen(navController: NavHostController, viewModel: SignUpViewModel = hiltViewModel()) {
    val uiState = viewModel.components.collectAsState()

    LaunchedEffect(viewModel) {
        viewModel.effects.collect { effect ->
            if (effect is AuthEffect.NavigateToAuth) {
                navController.navigate("password_login") {
                    popUpTo("signup") { inclusive = true }
                }
            }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Регистрация") },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            if (uiState.value.step == PreviewFunctions.Credentials) navController.popBackStack()
                            else viewModel.stepBack()
                        },
                        enabled = !uiState.value.isLoading,
                    ) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад") }
                },
            )
        },
        bottomBar = buttonEnabled(uiState, viewModel),
    ) { padding ->
        SignUpScreenContent(uiState, viewModel).invoke(padding)
    }
}

/** Progress over the three steps. */
@Composable
internal fun StepIndicator(current: PreviewFunctions) {
    val total = PreviewFunctions.entries.size
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Шаг ${current.ordinal + 1} из $total", style = MaterialTheme.typography.labelLarge)
        LinearProgressIndicator(
            progress = { (current.ordinal + 1f) / total },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
internal fun CredentialsFields(state: WorkerFactoryComponent, viewModel: SignUpViewModel) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        OutlinedTextField(
            value = state.phone,
            onValueChange = { v -> viewModel.update { copy(phone = v) } },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Телефон") },
            placeholder = { Text("+7 (___) ___-__-__") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
        )
        OutlinedTextField(
            value = state.password,
            onValueChange = { v -> viewModel.update { copy(password = v) } },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Пароль (мин. 6)") },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
        )
        OutlinedTextField(
            value = state.passwordConfirmation,
            onValueChange = { v -> viewModel.update { copy(passwordConfirmation = v) } },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Повторите пароль") },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
        )
        NextButton(state, viewModel, "Далее")
    }
}

@Composable
internal fun PersonalFields(state: WorkerFactoryComponent, viewModel: SignUpViewModel) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        OutlinedTextField(
            value = state.firstName,
            onValueChange = { v -> viewModel.update { copy(firstName = v) } },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Имя") },
            singleLine = true,
        )
        OutlinedTextField(
            value = state.lastName,
            onValueChange = { v -> viewModel.update { copy(lastName = v) } },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Фамилия") },
            singleLine = true,
        )
        OutlinedTextField(
            value = state.city,
            onValueChange = { v -> viewModel.update { copy(city = v) } },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Город") },
            singleLine = true,
        )
        OutlinedTextField(
            value = state.email,
            onValueChange = { v -> viewModel.update { copy(email = v) } },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Email") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true,
        )
        NextButton(state, viewModel, "Далее")
    }
}

/** Roles a new account may take itself; the locked ones are issued by a curator by invitation. */
private val signUpRoles = listOf(
    UserRole.INSTALLER to false,
    UserRole.FOREMAN to true,
    UserRole.COORDINATOR to true,
    UserRole.CURATOR to true,
)

@Composable
internal fun RoleSelection(state: WorkerFactoryComponent, viewModel: SignUpViewModel) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        signUpRoles.forEach { (role, locked) ->
            val wire = role.name.lowercase()
            val selected = wire in state.roles
            Card(
                modifier = Modifier.fillMaxWidth().clickable(enabled = !locked && !state.isLoading) {
                    viewModel.update { copy(roles = listOf(wire)) }
                },
                colors = CardDefaults.cardColors(
                    containerColor = if (selected && !locked) MaterialTheme.colorScheme.primaryContainer
                    else MaterialTheme.colorScheme.surfaceVariant,
                ),
                content = RoleCardContent(selected, locked, role.title, role.description),
            )
        }
    }
}

/** The role step's register button, in the bottom bar that buttonEnabled shows on that step. */
@Composable
internal fun SignUpBodyContent(state: UiState, viewModel: SignUpViewModel) {
    NextButton(state, viewModel, "Зарегистрироваться")
}

@Composable
private fun NextButton(state: WorkerFactoryComponent, viewModel: SignUpViewModel, label: String) {
    Spacer(Modifier.height(8.dp))
    Button(
        onClick = { viewModel.next() },
        modifier = Modifier.fillMaxWidth().height(56.dp),
        enabled = !state.isLoading,
    ) {
        if (state.isLoading) CircularProgressIndicator(modifier = Modifier.height(20.dp), strokeWidth = 2.dp)
        else Text(label)
    }
}
