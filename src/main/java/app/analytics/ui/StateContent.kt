/*
 * Renders the body of a chat entry according to its ask status. While loading, it shows a small
 * spinner with a caption. When done, it shows the response card. On error, it shows the message
 * and a retry button. The caller's onRetry goes straight to the button, so the caller decides what
 * retrying does.
 */
package app.analytics.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun StateContent(
    state: ChatEntry,
    onRetry: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(7.dp), horizontalAlignment = Alignment.Start
    ) {
        // Binding status to a local gives the smart cast that lets the Done and Error branches
        // read their own fields.
        when (val status = state.status) {
            is AskStatus.Loading -> Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The spinner is shrunk to 14dp with a 2dp stroke so that it sits level with the
                // 13sp caption in the same row.
                CircularProgressIndicator(modifier = Modifier.size(14.dp), strokeWidth = 2.dp)
                Text(text = ("Считаем…"), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
            }

            is AskStatus.Done -> AskResponseCard(status)
            is AskStatus.Error -> {
                // The message comes from the status unchanged, and it is shown in the theme's
                // error color.
                Text(text = (status.message), color = MaterialTheme.colorScheme.error, fontSize = 13.sp)
                Button(onClick = onRetry) {
                    Text("Повторить")
                }
            }
        }
    }
}
