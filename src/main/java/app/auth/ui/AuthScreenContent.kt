/*
 * Draws one fixed piece of the password-recovery UI chosen by an integer kind: a text label, a
 * back-arrow icon or a hint. The companion keeps one shared instance per kind.
 */
package app.auth.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

class AuthScreenContent(private val kind: Int) {
    @Composable
    operator fun invoke() {
        // A kind outside 0..4 falls to the else branch, so NEW_PASSWORD (5) shows the new-password
        // hint.
        when (kind) {
            0 -> Text("Восстановление пароля")
            1 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад")
            2 -> Text("Телефон")
            3 -> Text("+7…")
            4 -> Text("Код из SMS")
            else -> Text("Новый пароль (мин. 6)")
        }
    }
    companion object {
        val RESTORE_PASSWORD = AuthScreenContent(0)
        val BACK = AuthScreenContent(1)
        val PHONE = AuthScreenContent(2)
        val PHONE_PREFIX = AuthScreenContent(3)
        val SMS_CODE = AuthScreenContent(4)
        val NEW_PASSWORD = AuthScreenContent(5)
    }
}
