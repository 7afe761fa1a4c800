/*
 * Draws a fixed help panel that explains what happens after a tool request is sent. The object is
 * called like a composable function through its invoke operator.
 */
package app.installer.requesttool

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

internal object ToolRequestHelpContent {
    @Composable
    operator fun invoke() {
        // The items stack from the start edge, 8 dp apart, inside 16 dp of padding on every side.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "ℹ️ Как это работает?",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            // The three bullets are one string joined with newlines, so they wrap and space as a
            // single text block, not as separate items.
            Text(
                text = "• Ваш запрос будет отправлен бригадиру как задача\n" +
                        "• Бригадир увидит, какой инструмент вам нужен\n" +
                        "• Он свяжется с вами для выдачи инструмента",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
