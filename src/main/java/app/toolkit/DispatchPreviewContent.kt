/*
 * Renders the body of a collapsible card that sums up the stock warnings in a dispatch preview
 * response. The header uses error styling and the shortage count when insufficientCount is above
 * zero, and warning styling with lowCount otherwise. Tapping the header flips the caller-owned
 * visibleState, which also picks the expand or collapse chevron. When the card is open, a divider
 * follows, then one row per warning styled by its severity string. A legend is added only if some
 * warning has inTransit above zero.
 */
package app.toolkit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.lambda.appColors
import com.talvitor.work.data.remote.dto.tool_kit.DispatchPreviewResponse

/**
 * The response and the open/closed flag are both fixed at construction, so new response data needs
 * a new instance. The flag is owned by the caller, which can preset it and share it.
 */
class DispatchPreviewContent(
    private val response: DispatchPreviewResponse,
    private val visibleState: MutableState<Boolean>
) {
    /**
     * As a ColumnScope extension, this can only be called inside another Column's content. The
     * inner Column adds 12 dp of padding on every side.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(modifier = Modifier.padding(12.dp)) {
            // HEADER
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    // tapping the header shows or hides the warning list
                    .clickable(onClick = remember { { visibleState.value = !visibleState.value } }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // insufficientCount takes priority over lowCount. For example, with
                // insufficientCount 2 and lowCount 5 the card shows the error icon, the error tint
                // and the shortage title, and lowCount is not shown at all.
                val icon = if (response.insufficientCount > 0) {
                    Icons.Filled.Error
                } else {
                    Icons.Filled.Warning
                }
                Icon(
                    icon,
                    null,
                    tint = if (response.insufficientCount > 0) MaterialTheme.colorScheme.error else appColors().warning,
                )
                Spacer(Modifier.width(8.dp))
                // weight(1f) gives the text column the width left between the status icon and the
                // chevron, which pushes the chevron to the end of the row.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = if (response.insufficientCount > 0) {
                            "Не хватает ${response.insufficientCount} позиций"
                        } else {
                            "Низкие остатки ${response.lowCount} позиций"
                        },
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    // This fixed subtitle, asking the user to check the inventory, shows in both
                    // the shortage and the low-stock case.
                    Text(
                        text = "Проверьте инвентарь перед выдачей",
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                // The chevron follows visibleState: ExpandLess while open and ExpandMore while
                // closed. It has no click handler of its own, since the whole header row takes the
                // tap.
                Icon(
                    imageVector = if (visibleState.value) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                    contentDescription = null,
                )
            }
            // Reading visibleState.value during composition subscribes this code to the state, so
            // a toggle recomposes and adds or removes everything below.
            if (visibleState.value) {
                Spacer(Modifier.height(8.dp))
                HorizontalDivider()
                Spacer(Modifier.height(8.dp))
                // ITEM WARNINGS
                response.warnings.forEach { warning ->
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 4.dp)
                    ) {
                        // Only the exact, case-sensitive string "insufficient" gets error styling.
                        // Every other severity value falls back to warning styling.
                        val icon = if (warning.severity == "insufficient") {
                            Icons.Filled.Error
                        } else {
                            Icons.Filled.Warning
                        }
                        Icon(
                            icon,
                            null,
                            tint = if (warning.severity == "insufficient") MaterialTheme.colorScheme.error else appColors().warning,
                            modifier = Modifier.size(16.dp)
                        )
                        Spacer(Modifier.width(6.dp))
                        // The item name fills the remaining width and is cut to one line with an
                        // ellipsis, so the count on the right stays visible.
                        Text(
                            text = warning.kitItemName,
                            modifier = Modifier.weight(1f),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodySmall
                        )
                        // Shows requested over available, so requested 5 and available 10 renders
                        // "5/10". It uses the same severity colour rule as the row's icon.
                        Text(
                            text = "${warning.requested}/${warning.available}",
                            color = if (warning.severity == "insufficient") MaterialTheme.colorScheme.error else appColors().warning,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
                // LEGEND
                if (response.warnings.any { it.inTransit > 0 }) {
                    // The legend explaining the requested/available format appears only when at
                    // least one warning has a positive inTransit. An empty warnings list shows
                    // neither rows nor legend.
                    Spacer(Modifier.height(4.dp))
                    Text(
                        "* «5/10» = нужно 5, доступно 10 (за вычетом уже выданного на других объектах)",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
}
