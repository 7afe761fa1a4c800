package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text

// The sections of a batch's life screen (ProductLifecycleContent), from the batch cards' pieces.

/** The batch's summary: its card content (type, title, quantity, target, deadline). */
@Composable
fun ColumnScope.BatchSummaryContent(order: BatchItemUi) {
    CardContentLambda(order).content(this)
}

/** The delivery section: where the batch is on its way (the delivery card). */
@Composable
fun ColumnScope.BatchDeliveryContent(order: BatchItemUi) {
    ShiftCardContent(order)
}

private val stepLabels = listOf("Черновик", "В производстве", "Готова к отгрузке", "В пути", "Доставлена", "Смонтирована")

/** The batch's steps in order, those reached up to [status] marked in the primary colour. */
@Composable
fun BatchStatusStepper(status: BatchDisplayStatus) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        BatchDisplayStatus.values().forEachIndexed { index, step ->
            val reached = step.ordinal <= status.ordinal
            val color = if (reached) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.size(10.dp).background(color, CircleShape))
                Spacer(Modifier.width(10.dp))
                Text(
                    stepLabels[index],
                    fontSize = 13.sp,
                    fontWeight = if (step == status) FontWeight.Bold else FontWeight.Normal,
                    color = if (reached) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}
