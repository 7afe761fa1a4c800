package app.driver.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The fixed bodies of the details lists' notices (app.cabinet's noticeItem, textActionItem). */
internal object NoticeStaticContent {
    val noticeContent: @Composable () -> Unit = {
        Text(
            "Подробнее",
            modifier = Modifier.padding(14.dp),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            style = MaterialTheme.typography.bodyMedium
        )
    }
    val textActionContent: @Composable RowScope.() -> Unit = { Text("Показать всё") }
}

/** The body of a warning notice, in its level's [contentColor]. */
@Composable
fun WarningNoticeContent(contentColor: Color) {
    Text(
        "\u26a0 Внимание",
        modifier = Modifier.padding(14.dp),
        color = contentColor,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.bodyMedium
    )
}
