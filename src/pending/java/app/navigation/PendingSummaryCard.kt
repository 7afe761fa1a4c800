/*
 * Renders a summary row inside a card's column: a tinted status icon, a fixed spacer, then a
 * column that fills the remaining width with a count line and a second line supplied by the view
 * model. The count is read from pendingState, so the row recomposes whenever a new list is set.
 * The second line calls getPhotoStorageSummary again on each composition.
 */
package app.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.local.database.entities.PendingActionEntity
import com.talvitor.work.presentation.screens.offline.PendingActionsViewModel
import icons.ShiftScreen

// Card content: icon, number of waiting actions and the view model's summary line.
class PendingSummaryCard(
    private val viewModel: PendingActionsViewModel,
    private val pendingState: MutableState<List<PendingActionEntity>>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier.padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With contentDescription null, accessibility services treat the icon as decorative,
            // and the count text carries the meaning.
            Icon(
                imageVector = ShiftScreen.statusIcon(),
                contentDescription = null,
                tint = Color(0xFFD97706)
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Inside Row the receiver is RowScope, whose weight(1f) gives this column whatever
            // width is left after the icon and the 12 dp spacer.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "${pendingState.value.size} действий ждут отправки",
                    color = Color(0xFF92400E),
                    fontWeight = V0.B_2.C
                )
                Text(
                    text = viewModel.getPhotoStorageSummary(),
                    color = Color(0xFFB45309),
                    fontSize = 11.sp
                )
            }
        }
    }
}
