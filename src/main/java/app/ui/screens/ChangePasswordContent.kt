/*
 * Draws the change-password form from state held by the caller. The three field texts, the error
 * and the loading flag are read-only State values. The three visibility flags are MutableState
 * values that this composable flips itself. Each edit goes to the view model's matching change
 * handler, and the save button calls changePassword. The fields show only what the passed State
 * holds, so typed text appears only once that State changes. While isLoading is true, every field
 * and the button are disabled and the button shows a spinner instead of its label.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui.components.PasswordField
import com.talvitor.work.presentation.screens.settings.ChangePasswordViewModel

@Composable
/**
 * Отображает основной контент экрана смены пароля.
 *
 * Последовательно размещает поясняющий текст, поля ввода текущего пароля,
 * нового пароля и подтверждения нового пароля, сообщение об ошибке
 * и кнопку сохранения, которая показывает индикатор загрузки.
 *
 * @param viewModel ViewModel, управляющий логикой смены пароля и состоянием.
 */
fun ChangePasswordContent(
    padding: PaddingValues,
    viewModel: ChangePasswordViewModel,
    oldPassword: State<String>,
    oldPasswordVisible: MutableState<Boolean>,
    newPassword: State<String>,
    newPasswordVisible: MutableState<Boolean>,
    confirmPassword: State<String>,
    confirmPasswordVisible: MutableState<Boolean>,
    errorMessage: State<String?>,
    isLoading: State<Boolean>
) {
    // Modifier order matters: the outer padding and imePadding shrink the viewport first, so the
    // keyboard does not cover the content. The 20dp padding comes after verticalScroll, so it
    // applies to the scrolled content and scrolls with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .imePadding()
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // This hint text is static, and this composable makes no length check of its own.
        Text(
            text = "Введите текущий пароль и придумайте новый. Минимум 6 символов.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )

        // Переключатели видимости запоминаются, чтобы не пересоздаваться при рекомпозиции
        val toggleOldPasswordVisible = remember { { oldPasswordVisible.value = !oldPasswordVisible.value } }
        PasswordField(
            value = oldPassword.value,
            onValueChange = { viewModel.onOldPasswordChanged(it) },
            label = "Текущий пароль",
            passwordVisible = oldPasswordVisible.value,
            onToggleVisibility = toggleOldPasswordVisible,
            imeAction = ImeAction.Next,
            enabled = !isLoading.value
        )

        // remember has no keys, so the lambda keeps the MutableState instance from the first
        // composition. The caller must pass the same instance on every recomposition, or the
        // toggle will flip a stale state.
        val toggleNewPasswordVisible = remember { { newPasswordVisible.value = !newPasswordVisible.value } }
        PasswordField(
            value = newPassword.value,
            onValueChange = { viewModel.onNewPasswordChanged(it) },
            label = "Новый пароль",
            passwordVisible = newPasswordVisible.value,
            onToggleVisibility = toggleNewPasswordVisible,
            imeAction = ImeAction.Next,
            enabled = !isLoading.value
        )

        // Only the last field uses ImeAction.Done; the two above use Next to move focus forward.
        val toggleConfirmPasswordVisible = remember { { confirmPasswordVisible.value = !confirmPasswordVisible.value } }
        PasswordField(
            value = confirmPassword.value,
            onValueChange = { viewModel.onConfirmPasswordChanged(it) },
            label = "Повторите новый пароль",
            passwordVisible = confirmPasswordVisible.value,
            onToggleVisibility = toggleConfirmPasswordVisible,
            imeAction = ImeAction.Done,
            enabled = !isLoading.value
        )

        // A null message emits no Text at all, so no extra 16dp gap appears between the fields and
        // the spacer.
        errorMessage.value?.let { Text(
            text = it,
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall
        ) }

        // spacedBy also places 16dp on both sides of this spacer. The gap above the button is
        // therefore 16 + 8 + 16 = 40dp.
        Spacer(Modifier.height(8.dp))

        // The button is disabled while loading, so repeated taps cannot start a second
        // changePassword call from this button.
        Button(
            onClick = { viewModel.changePassword() },
            modifier = Modifier.fillMaxWidth(),
            enabled = !isLoading.value
        ) {
            // The 20dp spinner with a 2dp stroke replaces the label inside the same button while
            // isLoading is true.
            if (isLoading.value) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                Text("Сохранить")
            }
        }
    }
}
