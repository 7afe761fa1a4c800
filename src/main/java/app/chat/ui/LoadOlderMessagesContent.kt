/*
 * Provides one shared composable that renders a single text label. It accepts the RowScope
 * argument but does not use it.
 */
package app.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class LoadOlderMessagesContent {
    // Content of the OutlinedButton that loads older messages
    @Composable
    operator fun invoke(scope: RowScope) {
        androidx.compose.material3.Text("Загрузить старые сообщения")
    }

    companion object {
        val LOAD_OLDER_MESSAGES_CONTENT = LoadOlderMessagesContent()
    }
}
