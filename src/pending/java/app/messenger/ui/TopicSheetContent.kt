/*
 * Draws a topic's bottom sheet body: a header with the topic's badge and title, then one tappable
 * row that asks the view model to open the topic with its closed flag flipped. The row's icon and
 * label both follow the current isClosed value, so they name the action a tap will take.
 */
package app.messenger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.util.ComposeUtils
import app.tools.ui.ErrorScreen
import app.tools.ui.ToolsUiHelpers
import app.util.AppUtils
import com.talvitor.work.data.models.TopicDTO
import com.talvitor.work.presentation.screens.messenger.TopicsViewModel

@Composable
internal fun ColumnScope.TopicSheetContent(
    topic: TopicDTO,
    viewModel: TopicsViewModel,
    onAction: MutableState<((String) -> String)?>
) {
    Column(modifier = Modifier.padding(bottom = 20.dp)) {
        Row(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The badge colors depend on isClosed as well as the icon key and color, so a closed
            // topic's badge can look different from an open one.
            ComposeUtils.IconGradientBadge(
                AppUtils.tabForKey(topic.iconKey),
                ComposeUtils.colorsForCategory(topic.iconKey, topic.color, topic.isClosed),
                38.dp
            )
            Spacer(Modifier.width(12.dp))
            Text(
                topic.title,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h
            )
        }
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The tap sends a copy with isClosed inverted; for a closed topic, true
                    // becomes false. The topic shown here stays unchanged until the sheet is
                    // composed again with new data.
                    viewModel.openCreatedTopic(
                        topic.copy(isClosed = !topic.isClosed)
                    )
                }
                .padding(horizontal = 22.dp, vertical = 13.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = if (topic.isClosed) ToolsUiHelpers.getLockOpenIcon() else ErrorScreen.getLockIcon(),
                contentDescription = null,
                modifier = Modifier.size(21.dp),
                tint = MaterialTheme.colorScheme.s
            )
            Spacer(Modifier.width(16.dp))
            Text(
                if (topic.isClosed) "Открыть тему" else "Закрыть тему",
                style = MaterialTheme.typography.j
            )
        }
    }
}
