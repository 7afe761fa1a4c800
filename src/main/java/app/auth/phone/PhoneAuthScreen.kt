/*
 * Renders the SMS sign-in screen, where the user enters a phone number, requests a code, and moves
 * on to code entry. The view model's phone, isSending and error flows drive the form, and
 * isSending disables the inputs and buttons while a request is running. When sendSuccess emits a
 * number, the screen navigates to the OTP route with that number in the path. A Yandex auth
 * launcher is also registered; its result writes straight into the view model's mutable state and
 * repository and emits LoginSucceeded on success. Errors from either path go to the shared error
 * state, which a snackbar displays.
 */
package app.auth.phone

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.auth.components.AuthLogo as AppLogo
import app.accounts.CaptionText
import app.accounts.LoadingIndicator
import app.accounts.loginButtonColors as authTextFieldColors
import app.navigation.Screen
import app.theme.AppColors.Primary as AccentBlue
import app.theme.AppColors.border as DisabledGray
import app.theme.AppColors.Primary as LinkBlue
import app.theme.AppColors.textTertiary as TextHint
import app.theme.AppColors.TextPrimary
import app.theme.AppColors.TextSecondary
import app.ui.PhoneVisualTransformation
import com.talvitor.work.presentation.screens.auth.phone.AuthPhoneViewModel
import com.talvitor.work.presentation.screens.auth.phone.AuthEvent.LoginSucceeded
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthResult
import com.yandex.authsdk.YandexAuthSdk
import kotlinx.coroutines.launch

/**
 * The NavController handles all navigation from this screen, and the default view model comes from
 * Hilt, scoped to the current ViewModelStoreOwner (the back stack entry under navigation-compose).
 */
@Composable
fun PhoneAuthScreen(
    navController    : NavController,
    viewModel        : AuthPhoneViewModel   = hiltViewModel()
)  {
    // Each collectAsState call recomposes the screen when its flow emits a new value; phone holds
    // whatever onPhoneChanged stores, and formatting is applied only at display time by
    // PhoneVisualTransformation.
    val phone     by viewModel.phone.collectAsState()
    val isSending  by viewModel.isSending.collectAsState()
    val error       by viewModel.error.collectAsState()
    // remember keeps a single host across recompositions; a new one on each recomposition would
    // drop any snackbar already showing.
    val snackbarHostState = remember { SnackbarHostState() }

    val context = LocalContext.current
    // The SDK is created once and remembered, so the launcher below keeps receiving the same
    // contract object across recompositions.
    val sdk = remember { YandexAuthSdk.create(YandexAuthOptions(context)) }

    // Результат входа через Яндекс
    rememberLauncherForActivityResult(sdk.contract) { result ->
        when (result) {
            is YandexAuthResult.Success -> {
                // Takes the token string out of a successful result; it is passed unchanged to the
                // repository.
                val yandexToken = result.token.value
                // Runs in viewModelScope rather than a composition scope, so the request keeps
                // running if this composable leaves composition while the view model lives.
                viewModel.viewModelScope.launch {
                    // Setting the error to null before the call matters because
                    // LaunchedEffect(error) is keyed on the value: if the same message fails
                    // twice, the key still goes null and then the message, so the snackbar is
                    // shown again.
                    viewModel._isSending.value = true
                    viewModel._error.value = null
                    // Suspends until the repository returns a Result, which the onSuccess and
                    // onFailure branches below unpack.
                    val loginResult = viewModel.authRepository.loginWithYandex(yandexToken)
                    // isSending is reset before branching on the result, so controls are
                    // re-enabled on success and failure alike.
                    viewModel._isSending.value = false
                    // This screen only emits the event with the returned user; no collector of
                    // _events appears in it.
                    loginResult.onSuccess { response ->
                        viewModel._events.emit(LoginSucceeded(response.user))
                    }
                    // A null exception message falls back to a fixed text, so the error state is
                    // never set to null on failure.
                    loginResult.onFailure { e ->
                        viewModel._error.value = e.message ?: "Ошибка авторизации через Яндекс"
                    }
                }
            }
            is YandexAuthResult.Failure ->
                viewModel._error.value = result.exception.message ?: "Ошибка авторизации Яндекс"
            // Cancellation leaves the loading and error state untouched, so the form stays as it
            // was.
            YandexAuthResult.Cancelled -> Unit
        }
    }

    // Показ ошибки
    LaunchedEffect(error) {
        // The effect restarts on every change of error and does nothing for null; showSnackbar
        // suspends until dismissal, so a new error cancels the current wait and shows the newer
        // message.
        error?.let { snackbarHostState.showSnackbar(it) }
    }

    // Код отправлен, идём на ввод кода
    LaunchedEffect(Unit) {
        // Keyed on Unit, this collector starts once per entry into composition. Each emitted
        // number becomes a path segment; for example "+79991234567" navigates to
        // "<OtpCode.route>/+79991234567".
        viewModel.sendSuccess.collect { phoneE164 ->
            navController.navigate("${Screen.OtpCode.route}/$phoneE164")
        }
    }

    // The Scaffold's content padding is applied to the inner Box, so the form stays clear of the
    // snackbar host and system insets.
    Scaffold(
        snackbarHost   = { SnackbarHost(snackbarHostState) },
        containerColor = Color(0xFFEEF2FF)
    ) { padding ->
        Box(
            modifier         = Modifier
                .fillMaxSize()
                .padding(padding)
                .imePadding(),
            contentAlignment = Alignment.TopStart
        ) {
            // Box draws children in order, so the loading indicator fills the area underneath the
            // form Column drawn after it.
            LoadingIndicator(Modifier.matchParentSize())

            // Vertical scroll keeps the form reachable when imePadding shrinks the Box for the
            // keyboard. widthIn caps the width at 480dp, and TopCenter alignment centers the form
            // on wide screens.
            Column(
                modifier         = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .widthIn(max = 480.dp)
                    .align(Alignment.TopCenter)
                    .padding(horizontal = 28.dp)
            ) {

                Spacer(Modifier.height(40.dp))

                // Назад к входу по логину и паролю
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { navController.popBackStack() }
                        .padding(horizontal = 8.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null contentDescription leaves the adjacent text as the only label read by
                    // accessibility services.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, null,
                        modifier = Modifier.size(16.dp),tint = LinkBlue)
                    Spacer(Modifier.width(4.dp))
                    // Tapping anywhere in this row pops the back stack; indication = null removes
                    // the ripple.
                    Text(
                        "К логину и паролю",
                        color = LinkBlue,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }

                Spacer(Modifier.height(20.dp))

                // Логотип
                AppLogo(size = 40.dp)

                Spacer(Modifier.height(32.dp))

                // Заголовок
                Text(
                    text = "Вход по СМС",
                    color = TextPrimary,
                    fontSize = 38.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = (-1).sp,
                    lineHeight = 42.sp,
                    style = MaterialTheme.typography.displayMedium
                )
                // The explicit newline in the subtitle below fixes the line break regardless of
                // screen width.
                Spacer(Modifier.height(10.dp))
                Text(
                    text = "Введите номер телефона —\nмы отправим код подтверждения.",
                    color = TextSecondary,
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                    style = MaterialTheme.typography.bodyLarge
                )

                Spacer(Modifier.height(32.dp))

                // Поле телефона
                CaptionText("Номер телефона")
                // The field is disabled while sending. The keyboard's Done action calls the same
                // sendCode as the button.
                OutlinedTextField(
                    value           = phone,
                    onValueChange   = viewModel::onPhoneChanged,
                    modifier        = Modifier.fillMaxWidth(),
                    enabled         = !isSending,
                    textStyle       = MaterialTheme.typography.bodyLarge.copy(color = TextPrimary),
                    placeholder     = { Text("+7 (___) ___-__-__") },
                    visualTransformation = PhoneVisualTransformation(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone,
                        imeAction    = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = { viewModel.sendCode() }),
                    singleLine      = true,
                    shape           = RoundedCornerShape(12.dp),
                    colors          = authTextFieldColors()
                )

                Spacer(Modifier.height(32.dp))

                // Отправка кода
                Button(
                    onClick        = { viewModel.sendCode() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    enabled = !isSending && phone.isNotEmpty(),
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor         = AccentBlue,
                        contentColor           = Color.White,
                        disabledContainerColor = DisabledGray,
                        disabledContentColor   = TextHint
                    )
                ) {
                    // While sending, a spinner replaces the label. The button's enabled flag also
                    // needs a non-empty phone, so an empty field ("") keeps it disabled even when
                    // idle.
                    if (isSending) {
                        CircularProgressIndicator(
                            color = MaterialTheme.colorScheme.onTertiary,
                            modifier = Modifier.height(20.dp),
                            strokeWidth = 2.dp
                        )
                    } else {
                        Text("Получить код")
                    }
                }

                Spacer(Modifier.weight(1f))

                // A fixed gap above the footer links, applied after the weighted spacer.
                Spacer(Modifier.height(28.dp))

                // Both footer links are disabled while isSending is true, like the form above.
                Row(
                    verticalAlignment     = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                    modifier              = Modifier.fillMaxWidth()
                ) {
                    // Войти по паролю
                    TextButton(
                        onClick = { navController.navigate(Screen.LoginPage.route) },
                        enabled = !isSending,
                        contentPadding = PaddingValues(horizontal = 6.dp)
                    ) {
                        // navigate pushes the login destination onto the back stack, unlike the
                        // back row above, which pops.
                        Text("Войти по паролю")
                    }

                    // The separator dot uses the same color alias as the disabled button
                    // background.
                    Text(
                        text     = "·",
                        modifier = Modifier.padding(horizontal = 4.dp),
                        color    = DisabledGray
                    )

                    // Регистрация
                    TextButton(
                        onClick = { navController.navigate(Screen.Register.route) },
                        enabled = !isSending,
                        contentPadding = PaddingValues(horizontal = 6.dp)
                    ) {
                        // Also pushes a new destination instead of popping the current one.
                        Text("Регистрация")
                    }
                }

                // The footer text below is a static string, not read from build settings.
                Spacer(Modifier.height(8.dp))
                // Версия приложения и юридическая строка
                Text(
                    text      = "Пример v 2.0 · ООО Пример",
                    modifier = Modifier.fillMaxWidth(),
                    color     = TextHint,
                    fontSize  = 11.sp,
                    textAlign = TextAlign.Center,
                    style     = MaterialTheme.typography.labelSmall
                )

                // Bottom margin so the footer text doesn't touch the edge when scrolled to the
                // end.
                Spacer(Modifier.height(16.dp))

            }
        }
    }
}
