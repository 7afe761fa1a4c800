/*
 * Renders the inner content of authentication buttons, picking one of six fixed layouts from an
 * integer kind set at construction. The companion holds one ready instance per kind, and callers
 * invoke it inside a button's RowScope content lambda. Kinds 0 to 4 each emit a single styled
 * Text. Every other kind shows an accent-tinted icon, a 4 dp gap and a label.
 */
package app.accounts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.tools.ui.AddIcons

class AuthButtonContent(
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Only 0 to 4 have their own branch, so 5 and any other value, negative or larger, get the
        // icon-plus-label layout.
        when (kind) {
            0 -> Text("Войти")
            1 -> Text("Зарегистрироваться", color = AppColors.Accent)
            2 -> Text("Понятно")
            3 -> Text("Регистрация", color = AppColors.Accent, fontWeight = FontWeight.SemiBold)
            4 -> Text(
                "Забыли?",
                color = AppColors.Accent,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
            )
            else -> {
                // Icon and label share one tint so the pair reads as a single accent-coloured
                // control.
                val icon = AddIcons.changeIcon()
                val tint = AppColors.Accent
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = tint,
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    "Сменить",
                    color = tint,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }

    companion object {
        val BUTTON = AuthButtonContent(0)
        val OUTLINED_BUTTON = AuthButtonContent(1)
        val CONFIRM_BUTTON = AuthButtonContent(2)
        val REGISTER_BUTTON = AuthButtonContent(3)
        val FORGOT_BUTTON = AuthButtonContent(4)
        /**
         * Kind 5 has no branch of its own and reaches the else case.
         */
        val CHANGE_BUTTON = AuthButtonContent(5)
    }
}
