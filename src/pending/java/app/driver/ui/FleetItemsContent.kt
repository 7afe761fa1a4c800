/*
 * Builds per-index content for a lazy list of fleet items. It looks up the item at the given index
 * and renders it through UiHelpers.driverStatusItem, with a row click that reports the item's id
 * and a phone click that dials its number. The index must lie within items, or the lookup throws.
 * All caseIndex values render identically.
 */
package app.driver.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.talvitor.work.data.remote.dto.driver.DriverFleetItemDto
import app.tools.ui.AddIcons
import app.compose.util.UiHelpers

class FleetItemsContent(
    val items: List<DriverFleetItemDto>,
    val onClick: (String) -> Unit,
    val context: Context,
    val caseIndex: Int,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        when (caseIndex) {
            0 -> { val item = items[index]
                // Keying remember on the callback and the item keeps one click lambda across
                // recompositions, so driverStatusItem receives a stable parameter; a changed item
                // or callback builds a fresh lambda.
                val onItemClick = remember(onClick, item) {
                    { onClick(item.id) }
                }
                UiHelpers.driverStatusItem(
                    item = item,
                    onClick = onItemClick,
                    onPhoneClick = {
                        AddIcons.callPhone(context, item.phone)
                    },
                ) }
            1 -> { val item = items[index]
                val onItemClick = remember(onClick, item) {
                    { onClick(item.id) }
                }
                UiHelpers.driverStatusItem(
                    item = item,
                    onClick = onItemClick,
                    onPhoneClick = {
                        AddIcons.callPhone(context, item.phone)
                    },
                ) }
            else -> { val item = items[index]
                val onItemClick = remember(onClick, item) {
                    { onClick(item.id) }
                }
                UiHelpers.driverStatusItem(
                    item = item,
                    onClick = onItemClick,
                    onPhoneClick = {
                        AddIcons.callPhone(context, item.phone)
                    },
                ) }
        }
    }
}
