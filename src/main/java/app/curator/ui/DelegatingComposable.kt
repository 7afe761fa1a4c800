/*
 * Draws MenuButton when kind is 0 and HintText for any other kind, passing each the same text,
 * icon and click handler.
 */
package app.curator.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.foreman.ui.HintText

@Composable
private fun DelegatingComposable(
    kind: Int,
    text: String,
    icon: ImageVector,
    onClick: () -> Unit,
) {
    val result = when (kind) {
        0 -> MenuButton(text, icon, onClick)
        else -> HintText(text, icon, onClick)
    }
    return result
}
