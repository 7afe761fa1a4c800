package app.foreman.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** One figure of the team's statistics row: the [value] in bold over its [label]. */
@Composable
fun ScrollableSheet(value: String, label: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, color = TextPrimaryColor, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(label, color = TextSecondaryColor, fontSize = 12.sp)
    }
}
