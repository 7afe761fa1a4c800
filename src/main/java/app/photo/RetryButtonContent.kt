/*
 * Composable button content placed in a row scope, showing a fixed label and shared through one
 * INSTANCE.
 */
package app.photo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class RetryButtonContent {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        Text("Повторить")
    }
    companion object {
        val INSTANCE = RetryButtonContent()
    }
}
