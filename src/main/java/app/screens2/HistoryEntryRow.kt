package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** One line of a batch's history: the change, who made it and when. */
@Composable
fun HistoryEntryRow(change: String, changedBy: String, changedAt: String) {
    Row(modifier = Modifier.padding(vertical = 4.dp)) {
        Text("•", fontSize = 13.sp)
        Spacer(Modifier.width(10.dp))
        Column {
            Text(change, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            Text("$changedBy · $changedAt", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
        }
    }
}
