/*
 * Shows a titled list of four fixed reason strings, each drawn as an unselected MemberCard with an
 * icon taken from helper objects. Tapping a card passes that reason's text to onReasonClick. It is
 * written as a ColumnScope extension so it can sit inside a bottom sheet's column.
 */
package app.foreman.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tools.ui.BatchDetailScreen
import app.tools.ui.ToolsUiHelpers
import app.tools.ui.TransferDetailScreen
import utils.PresentationUtils

/** Bottom sheet with list of reason options. */
@Composable
fun ColumnScope.EmptyReasonSheetContent(onReasonClick: (String) -> Unit) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 30.dp)
    ) {
        Text(
            text = "Причина простоя",
            color = Colors.TextPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.padding(bottom = 12.dp)
        )
        // The list is rebuilt on each recomposition. The text shown on a card is the same string
        // handed back to onReasonClick, so callers must match on these exact strings.
        val reasons: List<Pair<String, ImageVector>> = listOf(
            "Нет материалов" to BatchDetailScreen.getNoMaterialsIcon(),
            "Ожидание" to TransferDetailScreen.getWaitingIcon(),
            "Нет фронта работ" to ToolsUiHelpers.getWarningAmberIcon(),
            "Поломка инструмента" to PresentationUtils.getBuildIcon(),
        )
        
        reasons.forEach { (reason, icon) ->
            val onClick = remember(onReasonClick, reason) { { onReasonClick(reason) } }
            MemberCard(
                text = reason,
                icon = icon,
                selected = false,
                onClick = onClick
            )
        }
    }
}
