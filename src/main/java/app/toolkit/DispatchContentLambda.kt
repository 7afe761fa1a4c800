/*
 * Draws the body of a row in one of two modes picked by kind. Kind 0 gives a dispatch button body
 * that swaps its icon and label for a spinner while submitting. Any other kind gives one
 * navigation bar item per ProfileTab, bound to a shared selected-tab state. The caller must pass
 * the state object that matches the kind.
 */
package app.toolkit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.foreman.ui.ProfileTab
import app.foreman.ui.StatusStyles
import app.tools.ui.ComposeHelpers

// Row content shared by two call sites: kind 0 is the dispatch button content, any other kind the navigation bar items.
class DispatchContentLambda(
    private val positionCount: Int,
    private val kind: Int,
    private val state: Any?
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        when (kind) {
        0 -> {
            // For kind 0 the state must be a ToolKitDispatchUiState, or this cast throws
            // ClassCastException.
            val s = state as ToolKitDispatchUiState
            // While submitting, a small white spinner replaces both the icon and the label text.
            if (s.isSubmitting) CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
            else {
                Icon(imageVector = ComposeHelpers.getLocalShippingIcon(), contentDescription = null)
                Spacer(modifier = Modifier.width(8.dp))
                // A preview with one or more insufficient positions switches to the override
                // wording with that count. A null preview counts as 0 and gives the normal label,
                // e.g. positionCount 3 and commandCount 2 read "Выдать (3 поз. × 2 команд)".
                Text(text = if ((s.preview?.insufficientCount ?: 0) > 0) ("Выдать всё равно (" + s.preview?.insufficientCount.toString()) + " нехватка)" else (((("Выдать (" + positionCount.toString()) + " поз. × ") + s.commandCount.toString()) + " команд)"), style = MaterialTheme.typography.titleMedium)
            }
        }
        else -> {
            val sel = state as MutableState<ProfileTab>
            // Each ProfileTab entry yields one item. A click writes that tab into the shared
            // state, and the change recomposes the bar so only the matching item shows as
            // selected.
            ProfileTab.entries.forEach { tab ->
                scope.NavigationBarItem(
                    selected = sel.value == tab,
                    onClick = { sel.value = tab },
                    icon = { Icon(imageVector = tab.icon, contentDescription = tab.label) },
                    label = { Text(text = tab.label) },
                    colors = NavigationBarItemDefaults.colors(selectedIconColor = StatusStyles.ACCENT_DARK, selectedTextColor = StatusStyles.SUCCESS_DARK, indicatorColor = StatusStyles.ACCENT, unselectedIconColor = StatusStyles.OFFLINE_FG, unselectedTextColor = StatusStyles.OFFLINE_FG)
                )
            }
        }}
    }
}
