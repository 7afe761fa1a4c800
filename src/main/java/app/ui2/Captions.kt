package app.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A small caption under a field or card. */
@Composable
fun CaptionText(title: String) {
    Text(title, style = MaterialTheme.typography.bodySmall)
}

/** A caption in the dimmed (secondary) colour. */
@Composable
fun DimmedCaption(title: String) {
    Text(title, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
}
