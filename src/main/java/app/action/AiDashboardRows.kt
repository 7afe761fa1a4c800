package app.action

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.api.ProblemInstaller

/** One category of problem photos and its count (CategoryProblemsCard); with the dashboard's error the count is shown dimmed. */
@Composable
fun CategoryCountRow(category: String, count: Int, error: String?) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(category, style = MaterialTheme.typography.bodyMedium)
        Text(
            count.toString(),
            fontWeight = FontWeight.Bold,
            color = if (error == null) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/** An installer with problem photos: name, count and the count per category (ProblemInstallersCard). */
@Composable
fun ProblemInstallerRow(installer: ProblemInstaller, onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
        Text("${installer.name}: проблем ${installer.problemCount}", fontWeight = FontWeight.SemiBold)
        if (installer.categoryBreakdown.isNotEmpty()) {
            Text(
                installer.categoryBreakdown.entries.joinToString(" · ") { "${it.key} ${it.value}" },
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
