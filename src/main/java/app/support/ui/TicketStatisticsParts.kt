package app.support.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.theme.ExtendedColors

/** A figure ([text]) over its [label]; [color] colors the figure. */
@Composable
fun LabeledText(label: String, text: String, color: Color = Color.Unspecified) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text, color = color, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
}

/** The colors of the ticket statuses: open (info), in progress (warning), solved (success). */
val ExtendedColors.open: Color get() = Color(info.toULong())
val ExtendedColors.inProgress: Color get() = Color(warning.toULong())
val ExtendedColors.resolved: Color get() = Color(success.toULong())
