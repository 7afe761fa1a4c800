package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A batch's place in its life as its screens show it, in order. */
enum class BatchDisplayStatus { DRAFT, IN_PRODUCTION, READY_TO_SHIP, IN_ROUTE, DELIVERED, INSTALLED }

/** A product type: its icon (an emoji) and its name. */
data class BatchItemType(val icon: String, val label: String)

/** A batch as its cards show it. */
data class BatchItemUi(
    val batchId: String,
    val title: String,
    val partyName: String,
    val type: BatchItemType,
    val quantity: Int,
    val targetObject: String,
    val deadline: String,
    val status: BatchDisplayStatus,
)

/** A detail line of a batch card: the label on the left, the value on the right. */
@Composable
fun LabeledValue(label: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 2.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
        Text(value, fontSize = 13.sp, fontWeight = FontWeight.Medium)
    }
}
