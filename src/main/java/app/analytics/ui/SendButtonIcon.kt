package app.analytics.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** The question's send icon: the primary colour while it can be sent, faded otherwise. */
@Composable
fun SendButtonIcon(enabled: Boolean) {
    val color = MaterialTheme.colorScheme.primary
    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Отправить", tint = if (enabled) color else color.copy(alpha = 0.38f))
}
