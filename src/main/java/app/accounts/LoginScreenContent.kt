/*
 * Lays out the login form from values and callbacks supplied by the caller, and keeps no form
 * state itself apart from the remembered heading and scroll position. Field edits go to the view
 * model's onLoginChanged and onPasswordChanged, and submission goes through viewModel.login. The
 * auth step picks the heading, decides whether the login field is shown, and decides whether a
 * known user's name appears above the title. The loading flag disables navigation, the inputs and
 * the alternative sign-in buttons, and swaps the submit label for a spinner. Moves to other
 * screens go through the passed NavController by route string.
 */
package app.accounts

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.theme.AppColors
import app.auth.components.AuthLogo as AppLogo
import app.accounts.LoadingIndicator as LoginBackground
import app.accounts.SectionLabel as LabeledDivider
import app.accounts.loginButtonColors as loginFieldColors
import com.talvitor.work.presentation.screens.auth.login.LoginViewModel

/**
 * Password visibility is held by the caller. The field only reads passwordVisible and reports taps
 * through onPasswordVisibleChange, so the caller must store the new value or the icon and masking
 * will not change. authState defaults to AuthStep.Default, which shows the full login-and-password
 * form.
 */
@Composable
fun LoginScreenContent(
    padding: PaddingValues,
    viewModel: LoginViewModel,
    navigator: NavController,
    loadingState: Boolean,
    loginError: Boolean,
    onShowAccountPicker: () -> Unit,
    login: String,
    focusManager: FocusManager,
    onShowDialog: () -> Unit,
    password: String,
    passwordVisible: Boolean,
    onPasswordVisibleChange: (Boolean) -> Unit,
    errorText: String?,
    yandexLauncher: ManagedActivityResultLauncher<Unit, *>,
    authState: AuthStep = AuthStep.Default,
) {
        // The caller's insets are applied first. imePadding then shrinks the box by the on-screen
        // keyboard height, so the scrolling column can still bring the lower fields into view.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .imePadding()
        ) {
            // Drawn first so it sits under the column. matchParentSize sizes it to the Box without
            // adding to the Box's own measured size.
            LoginBackground(Modifier.matchParentSize())
            // Modifier order matters here. verticalScroll wraps everything, widthIn caps the
            // column at 480dp on wide screens, align(TopCenter) centres that capped column in the
            // Box, and the 28dp horizontal padding is applied inside the cap. For example, in a
            // 600dp-wide box the column is 480dp wide with 424dp left for content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .widthIn(max = 480.dp)
                    .align(Alignment.TopCenter)
                    .padding(horizontal = 28.dp)
            ) {
                Spacer(Modifier.height(12.dp))
                // Back pops the navigation back stack. It is disabled while loadingState is true,
                // so the screen cannot be left while a login request runs.
                IconButton(
                    onClick = { navigator.popBackStack() },
                    enabled = !loadingState
                ) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                Spacer(Modifier.height(12.dp))
                AppLogo(48.dp)
                Spacer(Modifier.height(40.dp))
                // The as? cast yields null for Default and Returning, so knownUser doubles as the
                // flag for the named-user layout below.
                val knownUser = authState as? AuthStep.KnownUser
                // The name fades in and out over 200ms when the step switches to or from
                // KnownUser. orEmpty covers the exit fade, during which knownUser is already null
                // but the content is still drawn.
                AnimatedVisibility(
                    visible = knownUser != null,
                    enter = fadeIn(tween(200)),
                    exit = fadeOut(tween(200))
                ) {
                    Text(
                        text = knownUser?.name.orEmpty(),
                        color = AppColors.textSecondary,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
                val mode = authState
                // Heading text is chosen once per auth step so the random greeting stays stable.
                val (title, subtitle) = remember(mode) {
                    when (val step = authState) {
                        AuthStep.Default ->
                            "Вход" to "Введите телефон или логин и пароль"
                        AuthStep.Returning ->
                            LoginGreetings.pick(LoginGreetings.titles) to
                                LoginGreetings.pick(LoginGreetings.subtitles)
                        is AuthStep.KnownUser ->
                            LoginGreetings.pick(LoginGreetings.namedTitles)(step.name) to
                                LoginGreetings.pick(LoginGreetings.namedSubtitles)
                    }
                }
                Text(
                    text = title,
                    color = AppColors.textPrimary,
                    fontSize = 40.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = (-1.0).sp,
                    lineHeight = 44.sp,
                    style = MaterialTheme.typography.displayMedium
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = subtitle,
                    color = AppColors.textSecondary,
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(Modifier.height(32.dp))
                // The login field is shown only when no known user is set. canSubmit below uses
                // the same check, so a hidden, blank login does not disable the button.
                if (knownUser == null) {
                    CaptionText("Логин")
                    // Edits go straight to viewModel.onLoginChanged, and the shown text comes back
                    // only through the login parameter, so the field changes once the caller
                    // recomposes with the new string. The Email keyboard type serves both phones
                    // and logins, and the Next action passes focus to the next focusable element
                    // below.
                    OutlinedTextField(
                        value = login,
                        onValueChange = viewModel::onLoginChanged,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !loadingState,
                        textStyle = MaterialTheme.typography.bodyLarge.copy(color = AppColors.textPrimary),
                        placeholder = { Text("Телефон или логин") },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(
                            onNext = { focusManager.moveFocus(FocusDirection.Down) }
                        ),
                        singleLine = true,
                        shape = RoundedCornerShape(12.dp),
                        colors = loginFieldColors()
                    )
                    Spacer(Modifier.height(20.dp))
                }
                // The password caption and the reset link share one row and are pushed to opposite
                // edges. The link calls onShowDialog and, unlike the fields, is not disabled while
                // loading.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Пароль",
                        color = AppColors.textCaption,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelLarge
                    )
                    TextButton(
                        onClick = onShowDialog,
                        contentPadding = PaddingValues(horizontal = 4.dp, vertical = 0.dp)
                    ) {
                        Text("Забыли пароль?")
                    }
                }
                Spacer(Modifier.height(2.dp))
                // Shown for every auth step. Like the login field, it displays whatever password
                // the caller passes back after onPasswordChanged.
                OutlinedTextField(
                    value = password,
                    onValueChange = viewModel::onPasswordChanged,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !loadingState,
                    textStyle = MaterialTheme.typography.bodyLarge.copy(color = AppColors.textPrimary),
                    placeholder = { Text("Введите пароль") },
                    trailingIcon = {
                        IconButton(onClick = { onPasswordVisibleChange(!passwordVisible) }) {
                            // The icon shows the action a tap would take: VisibilityOff while the
                            // text is readable, Visibility while it is masked.
                            Icon(
                                if (passwordVisible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                                contentDescription = null
                            )
                        }
                    },
                    visualTransformation = if (passwordVisible) {
                        VisualTransformation.None
                    } else {
                        // Each character is masked unless passwordVisible is true.
                        PasswordVisualTransformation()
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocus()
                            viewModel.login()
                        }
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                    colors = loginFieldColors()
                )
                // The error line and its 10dp gap appear only for non-null, non-blank text, so an
                // empty or whitespace-only message leaves the layout unchanged.
                if (!errorText.isNullOrBlank()) {
                    Spacer(Modifier.height(10.dp))
                    Text(
                        text = errorText ?: "",
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Spacer(Modifier.height(32.dp))
                // Submission needs no running request, a non-blank password, and either a known
                // user or a non-blank login. For example, the Default step with login "" and
                // password "abc" gives false, while KnownUser with the same values gives true.
                val canSubmit = !loadingState && !password.isBlank() &&
                    (knownUser != null || !login.isBlank())
                // Clearing focus before calling viewModel.login hides the keyboard. The password
                // field's Done action runs the same two steps.
                Button(
                    onClick = {
                        focusManager.clearFocus()
                        viewModel.login()
                    },
                    modifier = Modifier.fillMaxWidth().height(56.dp),
                    enabled = canSubmit,
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppColors.accent,
                        contentColor = Color.White,
                        disabledContainerColor = AppColors.border,
                        disabledContentColor = AppColors.textTertiary
                    )
                ) {
                    // While loading, a 24dp spinner replaces the label inside the fixed 56dp-high
                    // button, so the layout does not shift.
                    if (loadingState) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = Color.White,
                            strokeWidth = 2.dp
                        )
                    } else {
                        Text("Войти")
                    }
                }
                Spacer(Modifier.height(20.dp))
                LabeledDivider("или через")
                Spacer(Modifier.height(16.dp))
                // Starts the external sign-in flow through the activity-result launcher passed in.
                // Its result goes to the callback given where that launcher was registered, not to
                // this composable.
                OutlinedButton(
                    onClick = { yandexLauncher.launch(Unit) },
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                    enabled = !loadingState,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = Color.White,
                        contentColor = AppColors.textPrimary
                    ),
                    border = BorderStroke(1.dp, AppColors.border)
                ) {
                    Text("Другой способ входа")
                }
                Spacer(Modifier.height(12.dp))
                // Sign-in by phone and SMS code (auth_phone), titled as that screen is.
                OutlinedButton(
                    onClick = { navigator.navigate("auth_phone") },
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                    enabled = !loadingState,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = Color.White,
                        contentColor = AppColors.textPrimary
                    ),
                    border = BorderStroke(1.dp, AppColors.border)
                ) {
                    Text("Вход по СМС")
                }
                Spacer(Modifier.weight(1f, fill = true))
                Spacer(Modifier.height(28.dp))
                // The registration route is the string "signup". The button is disabled while
                // loading.
                ChoiceButton({ navigator.navigate("signup") }, !loadingState)
                Spacer(Modifier.height(8.dp))
                Text(
                    text = "ExampleApp 3.0.1 · Example Ltd",
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.textTertiary,
                    fontSize = 11.sp,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall
                )
                Spacer(Modifier.height(16.dp))
            }
        }
    }
