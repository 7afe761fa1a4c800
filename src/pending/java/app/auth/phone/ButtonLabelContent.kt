/*
 * Draws one of two fixed button labels inside a row, choosing text, color and font weight from an
 * integer variant. The companion's two instances give callers ready values, so they need not pass
 * raw numbers.
 */
package app.auth.phone

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppColors

class ButtonLabelContent(private val variant: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, v: Int) {
        // Only 0 selects the first label; any other value, not just 1, falls through to the second
        // label.
        when (variant) {
            0 -> {
            Text(
                text = "Вернуться к паролю",
                color = AppColors.textSecondary,
                fontSize = 14.sp,
                fontWeight = FontWeight.C
            )
            }
            else ->
            Text(
                text = "Создать аккаунт",
                color = AppColors.accent,
                fontSize = 14.sp,
                fontWeight = FontWeight.B
            )
        }
    }

    companion object {
        val Primary = ButtonLabelContent(0)
        val Secondary = ButtonLabelContent(1)
    }
}
