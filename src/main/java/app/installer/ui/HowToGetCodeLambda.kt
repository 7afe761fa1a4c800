/*
 * Holds a fixed Compose hint that tells an installer how to obtain an invitation code. It shows a
 * bold heading and then three numbered steps in a muted colour. The lambda takes no parameters and
 * reads only the current MaterialTheme, so it fits any composable slot.
 */
package app.installer.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Подсказка о том, как получить код приглашения.
 */
internal object HowToGetCodeLambda {
    val content: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                "💡 Как получить код?",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            // The three steps are one string joined with newlines, so they render as a single Text
            // and the 8 dp column spacing falls only between heading and steps.
            Text(
                "1. Попросите бригадира создать код приглашения\n" +
                "2. Он отправит вам 6-значный код\n" +
                "3. Введите код выше и нажмите \"Присоединиться\"",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
