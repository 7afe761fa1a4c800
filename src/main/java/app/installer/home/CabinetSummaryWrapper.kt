/*
 * Forwards title, value, both icons, click handler, modifier, enabled flag and total to
 * ShiftTimerCard in the same order.
 */
package app.installer.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

@Composable
internal fun CabinetSummaryWrapper(
    title: String,
    value: Long,
    icon: Painter,
    secondaryIcon: Painter,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    total: Long
) {
    ShiftTimerCard(title, value, icon, secondaryIcon, onClick, modifier, enabled, total)
}
