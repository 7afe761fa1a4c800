/*
 * Renders a card of incoming batches driven by a held ScheduleState. The header shows a small
 * spinner while the state is loading and otherwise shows the batch count in a rounded pill. Each
 * batch becomes an IncomingBatchCard whose busy flag comes from whether its id is in the state's
 * busy set. The accept and reject actions are BatchActionCallback objects built around the view
 * model and that batch with codes 0 and 1. A click on a batch goes to onBatchClick with that
 * batch.
 */
package app.ui.buttons

import app.tools.ui.ComposeHelpers
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.models.IncomingBatchDto
import com.talvitor.work.presentation.components.IncomingBatchesViewModel

/**
 * Reads uiState.value in several places, so each new ScheduleState recomposes the whole card.
 */
@Composable
fun ColumnScope.IncomingBatchesCard(
    uiState: State<ScheduleState>,
    onBatchClick: (IncomingBatchDto) -> Unit,
    viewModel: IncomingBatchesViewModel
) {
    Column(modifier = Modifier.padding(14.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = ComposeHelpers.getLocalShippingIcon(),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "К нам едут",
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            // The weighted spacer takes all leftover row width, which pushes the spinner or the
            // count to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            if (uiState.value.loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    strokeWidth = 2.dp
                )
            } else {
                Surface(
                    shape = RoundedCornerShape(50),
                    color = MaterialTheme.colorScheme.primary
                ) {
                    Text(text = uiState.value.batches.size.toString())
                }
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        // Batches render in list order. An empty list leaves only the header, which then shows a
        // count of 0 unless loading is set.
        uiState.value.batches.forEach { batch ->
            val isBusy = batch.id in uiState.value.busy
            // The click lambda is remembered with onBatchClick and batch as keys, so the card gets
            // the same lambda instance across recompositions while neither changes.
            IncomingBatchCard(
                batch = batch,
                isBusy = isBusy,
                onAccept = BatchActionCallback(viewModel, batch, 0),
                onReject = BatchActionCallback(viewModel, batch, 1),
                onClick = remember(onBatchClick, batch) { { onBatchClick(batch) } }
            )
            Spacer(modifier = Modifier.height(6.dp))
        }
    }
}
