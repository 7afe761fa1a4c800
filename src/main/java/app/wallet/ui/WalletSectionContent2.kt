/*
 * Shows a ToggleRow whose visibility follows expanded, whose hover state follows hovered, and
 * whose toggle invokes rawRows.
 */
package app.wallet.ui

import androidx.compose.runtime.Composable
import app.tools.ui.ToggleRow

@Composable
private fun WalletSectionContent2(
    expanded: Boolean,
    hovered: Boolean,
    rawRows: () -> Unit
) {

    ToggleRow(
        visible = expanded,
        hover = hovered,
        onToggle = rawRows
    )
}
