/*
 * Builds Compose card content that must run inside a ColumnScope, such as a Column's content
 * block. It places a progress bar beside a text block, and the Row centres the two vertically
 * against each other.
 */
package app.foreman.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.shift.ShiftScreen

// Card content: badge, then title over a read-only "structure" caption.
fun foremanStructureCardContent(title: String): @Composable ColumnScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The progress value is read from ShiftScreen.progress() each time this content is
        // composed.
        ProgressBar(
            progress = ShiftScreen.progress(),
            foregroundColor = Colors.accent,
            backgroundColor = Colors.accentBackground
        )
        // The fixed 12 dp gap keeps the text clear of the bar.
        Spacer(modifier = Modifier.size(12.dp))
        // The title and caption stack top-down, aligned to their left edge.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = title, color = Colors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            // This caption is constant and the same for every title.
            Text(
                text = "структура · только просмотр",
                color = Colors.textSecondary,
                fontSize = 13.sp
            )
        }
    }
}
