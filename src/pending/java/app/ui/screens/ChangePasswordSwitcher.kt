/*
 * Wraps actions in clickable Material 3 buttons. Each data class holds a click callback plus one
 * busy or visibility flag, and its Content() draws a single button. PasswordVisibilityButton and
 * SendButton draw ChangePasswordComponent pieces as their content, so the icon-or-spinner swap
 * comes from there. The other buttons only disable themselves while isLoading is true. onClick is
 * a constructor property, so data-class equality also compares the lambda: a fresh lambda each
 * composition makes otherwise identical instances unequal.
 */
package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.AppIcon
import app.ui.buttons.StateIconButton

sealed class ChangePasswordSwitcher {

    @Composable
    abstract fun Content()

    /** Кнопка переключения видимости пароля. */
    data class PasswordVisibilityButton(val onClick: () -> Unit, val showPassword: Boolean) : ChangePasswordSwitcher() {
        @Composable
        override fun Content() {
            // This button is never disabled; what a click does depends entirely on the passed
            // onClick.
            IconButton(onClick = onClick) { ChangePasswordComponent.PasswordVisibilityIcon(showPassword).Content() }
        }
    }

    /** Текстовая кнопка подтверждения, недоступная во время загрузки. */
    data class ConfirmButton(val onClick: () -> Unit, val isLoading: Boolean) : ChangePasswordSwitcher() {
        @Composable
        override fun Content() {
            TextButton(onClick = onClick, enabled = !isLoading) { Text("Подтвердить") }
        }
    }

    /** Текстовая кнопка отклонения, недоступная во время загрузки. */
    data class RejectButton(val onClick: () -> Unit, val isLoading: Boolean) : ChangePasswordSwitcher() {
        @Composable
        override fun Content() {
            TextButton(onClick = onClick, enabled = !isLoading) { Text("Отклонить") }
        }
    }

    /** Текстовая кнопка принятия, недоступная во время загрузки. */
    data class AcceptButton(val onClick: () -> Unit, val isLoading: Boolean) : ChangePasswordSwitcher() {
        @Composable
        override fun Content() {
            TextButton(onClick = onClick, enabled = !isLoading) { Text("Принять") }
        }
    }

    /** Кнопка отправки: недоступна и показывает спиннер во время отправки. */
    data class SendButton(val isSending: Boolean, val onClick: () -> Unit) : ChangePasswordSwitcher() {
        @Composable
        override fun Content() {
            // The 44dp touch target holds a 20dp SendIcon. While isSending is true, the button is
            // disabled, so taps are ignored during the spinner.
            IconButton(
                onClick = onClick,
                modifier = Modifier.size(44.dp),
                enabled = !isSending,
            ) { ChangePasswordComponent.SendIcon(isSending).Content() }
        }
    }

    /** Кнопка-иконка с двумя состояниями, недоступная во время загрузки. */
    data class StateButton(val onClick: () -> Unit, val isLoading: Boolean) : ChangePasswordSwitcher() {
        @Composable
        override fun Content() {
            // Arguments are passed by position, so they must stay in step with StateIconButton's
            // parameter order. The fixed false and 0L ignore this class's fields; only onClick and
            // !isLoading come from them.
            StateIconButton(
                false,
                0L,
                onClick,
                AppIcon.Idle,
                AppIcon.Active,
                !isLoading,
                Modifier.size(44.dp),
            )
        }
    }
}
