/*
 * Fills a button row with a label that tracks progress: a small spinner and text while
 * registering, otherwise one of two fixed texts. The flags are checked in order, so isRegistering
 * wins when both flags are true.
 */
package app.update.gate

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class ConsentButtonContent(
    private val isRegistering: Boolean,
    private val isConfirming: Boolean,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        maskParam: Int,
    ) {
        if (isRegistering) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = Color.f,
                strokeWidth = 2.dp,
            )
            // Puts 8.dp between the 16.dp spinner and the text that follows it in the same row.
            Spacer(modifier = Modifier.width(8.dp))
            Text("Регистрируем согласие…")
        } else if (isConfirming) {
            Text("Подтвердить и продолжить")
        } else {
            Text("Скачать APK")
        }
    }
}
