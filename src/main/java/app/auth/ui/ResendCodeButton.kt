package app.auth.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Content of the "resend code" TextButton.
object ResendCodeButton {
    /**
     * Takes the row scope so it can serve as button content.
     */
    @Composable
    operator fun invoke(scope: RowScope) { Text("Отправить код снова") }
}
