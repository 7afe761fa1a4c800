package app.cabinet

import H3.ReadyKeysList
import R4.appColors
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.object_v3.CabinetDto

/**
 * Card body with the cabinet's ready keys.
 */
fun readyKeysCardContent(cabinet: CabinetDto): @Composable ColumnScope.() -> Unit = {
    ReadyKeysList(cabinet.readyKeys(), Modifier.padding(12.dp))
}

/**
 * Ready keys card
 */
fun readyItem(cabinet: CabinetDto): @Composable LazyItemScope.() -> Unit = {
    Card(
        colors = CardDefaults.cardColors(containerColor = appColors().cardBackground),
        content = readyKeysCardContent(cabinet)
    )
}

/**
 * Card body with the warning text of the cabinet's status comment.
 */
fun statusCommentCardContent(cabinet: CabinetDto): @Composable ColumnScope.() -> Unit = {
    Text(
        text = "\u26a0 " + cabinet.statusComment,
        modifier = Modifier.padding(12.dp),
        color = MaterialTheme.colorScheme.onErrorContainer,
        style = MaterialTheme.typography.bodyMedium
    )
}

/**
 * Status comment card, drawn in the error container colour.
 */
fun statusCommentItem(cabinet: CabinetDto): @Composable LazyItemScope.() -> Unit = {
    Card(
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer),
        content = statusCommentCardContent(cabinet)
    )
}
