/*
 * Emits one small piece of auth UI, either an icon or a text, chosen by an integer kind fixed at
 * construction. The companion exposes six named instances, and callers simply invoke the one they
 * need.
 */
package app.accounts

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.util.ComposeUiHelpers
import app.theme.AppColors

class AuthTextContent(
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Kind 5 (PASSWORD_HINT) and any value outside 0 to 4 fall to the final branch and show
        // the password hint.
        when (kind) {
            // The content description gives screen readers a label, while the hint colour keeps
            // the icon muted.
            0 -> Icon(
                imageVector = ComposeUiHelpers.getCloseIcon(),
                contentDescription = "Убрать",
                modifier = Modifier.size(18.dp),
                tint = AppColors.Hint,
            )
            1 -> Text("Восстановление доступа")
            2 -> Text("Если Яндекс ID уже привязан к вашему аккаунту, войдите через Яндекс. Для смены пароля обратитесь к куратору или администратору.")
            // Unlike the close icon, this one keeps its default size.
            3 -> Icon(
                imageVector = ComposeUiHelpers.getArrowBackIcon(),
                contentDescription = "Назад",
                tint = AppColors.TextPrimary,
            )
            4 -> Text("Телефон, email или логин", color = AppColors.Hint)
            else -> Text("Ваш пароль", color = AppColors.Hint)
        }
    }

    companion object {
        val REMOVE = AuthTextContent(0)
        val RECOVERY_TITLE = AuthTextContent(1)
        val YANDEX_WARNING = AuthTextContent(2)
        val BACK = AuthTextContent(3)
        val LOGIN_HINT = AuthTextContent(4)
        val PASSWORD_HINT = AuthTextContent(5)
    }
}
