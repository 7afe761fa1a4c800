/*
 * A sealed family of small display pieces. Each piece is a data class holding one Boolean that
 * picks between two looks in its Content(). A caller builds an instance from the current state and
 * calls Content() inside its own composable. Because they are data classes, two instances with the
 * same flag are equal. Most pieces draw Material 3 icons, spinners or text. ActionButtonContent
 * draws Glance text instead, so it belongs in a Glance widget tree. ChangePasswordSwitcher draws
 * PasswordVisibilityIcon and SendIcon inside its buttons.
 */
package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.text.FontWeight
import androidx.glance.text.Text as GlanceText
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.ui.theme.ShiftButtonTextColor

sealed class ChangePasswordComponent {

    /**
     * Content takes no Modifier, so callers cannot size or place a piece from outside. Any size
     * comes from the fixed values inside each subclass.
     */
    @Composable
    abstract fun Content()

    /** Вид поля пароля: при показанном пароле — eye-off, иначе — eye. */
    data class PasswordVisibilityIcon(val showPassword: Boolean) : ChangePasswordComponent() {
        @Composable
        override fun Content() {
            // The description names the action a toggle would take: "Hide" while the password is
            // shown, "Show" while it is hidden.
            Icon(
                imageVector = if (showPassword) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                contentDescription = if (showPassword) "Скрыть" else "Показать",
            )
        }
    }

    /** Заголовок: «Отказ от приёмки возврата» или «Причина отказа». */
    data class ReturnRefusalStepTitle(val generated: Boolean) : ChangePasswordComponent() {
        @Composable
        override fun Content() {
            Text(text = if (generated) "Отказ от приёмки возврата" else "Причина отказа")
        }
    }

    /** Подсказка поля причины отказа. */
    data class ReturnRefusalReasonHint(val generated: Boolean) : ChangePasswordComponent() {
        @Composable
        override fun Content() {
            Text(
                text = if (generated) "Что не так: повреждение, не тот инструмент…"
                else "Например: брак, не тот инструмент…",
            )
        }
    }

    /** Стрелка раскрывающегося списка. */
    data class DropdownTrailingIcon(val expanded: Boolean) : ChangePasswordComponent() {
        /**
         * The opt-in is required because ExposedDropdownMenuDefaults is marked experimental in
         * Material 3.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        override fun Content() {
            ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
        }
    }

    /** Подсказка о длине ИНН, показывается только при некорректном вводе. */
    data class InnHint(val isValid: Boolean) : ChangePasswordComponent() {
        @Composable
        override fun Content() {
            // When isValid is true, nothing is emitted and no space is reserved. The check itself
            // is not made here; the caller decides validity.
            if (!isValid) Text("ИНН — 10 или 12 цифр")
        }
    }

    /** Содержимое кнопки отправки: спиннер при отправке, иначе иконка отправки. */
    data class CheckButtonContent(val sending: Boolean) : ChangePasswordComponent() {
        @Composable
        override fun Content() {
            // This is the same swap as SendIcon, but at 24dp with the theme's primary color, not
            // 20dp white. The spinner has no content description while sending.
            if (sending) CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = MaterialTheme.colorScheme.primary,
                strokeWidth = 2.dp,
            )
            else Icon(
                imageVector = Icons.Filled.Send,
                contentDescription = "Отправить",
                tint = MaterialTheme.colorScheme.primary,
            )
        }
    }

    /** Текст кнопки смены в виджете: открыть или начать смену. */
    data class ActionButtonContent(val hasShift: Boolean) : ChangePasswordComponent() {
        @Composable
        override fun Content() {
            val text = if (hasShift) "Открыть смену" else "Начать смену"
            // ColorProvider wraps one fixed color, so the text keeps ShiftButtonTextColor whatever
            // the widget's theme. The 14sp bold style is set here, not taken from a theme.
            GlanceText(
                text = text,
                style = TextStyle(
                    color = ColorProvider(ShiftButtonTextColor),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )
        }
    }

    /** Иконка отправки: спиннер при отправке, иначе иконка. */
    data class SendIcon(val isSending: Boolean) : ChangePasswordComponent() {
        @Composable
        override fun Content() {
            if (isSending) {
                // Both branches are 20dp, so swapping between spinner and icon does not change the
                // size of the enclosing button. White is fixed rather than taken from the theme.
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = Color.White,
                    strokeWidth = 2.dp,
                )
            } else {
                Icon(
                    imageVector = Icons.Filled.Send,
                    contentDescription = "Отправить",
                    modifier = Modifier.size(20.dp),
                    tint = Color.White,
                )
            }
        }
    }

    /** Иконка микрофона для записи голосового сообщения. */
    data class MicIcon(val isRecording: Boolean) : ChangePasswordComponent() {
        @Composable
        override fun Content() {
            // The icon is the same in both states; only the tint changes, primary while recording
            // and outline otherwise.
            Icon(
                imageVector = Icons.Filled.Mic,
                contentDescription = "Записать голосовое",
                tint = if (isRecording) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
            )
        }
    }

    /** Кнопка отправки вопроса в помощник: иконка, пока можно спросить, иначе спиннер. */
    data class HelpSendIcon(val canAsk: Boolean) : ChangePasswordComponent() {
        @Composable
        override fun Content() {
            // The polarity is the opposite of SendIcon: the spinner shows when the flag is false,
            // for any reason asking is not possible.
            if (canAsk) {
                Icon(
                    imageVector = E6.a_2.u(),
                    contentDescription = "Спросить",
                )
            } else {
                // No color is passed, so the spinner uses the indicator's default color at 18dp.
                CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
            }
        }
    }
}
