/*
 * Shows a fixed phone-number mask in hint color, shaped as a composable lambda that takes no
 * parameters of its own.
 */
package app.auth.phone

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.theme.AppColors

object PhonePlaceholderContent : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        it: Int,
    ) {
        Text(
            "+7 (___) ___-__-__",
            color = AppColors.textHint,
        )
    }
}
