/*
 * Forwards info, status, icon, click handler and modifier unchanged to ObjectCard.
 */
package app.installer.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun CabinetStatusWrapper(
    info: String,
    status: Float,
    icon: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    ObjectCard(info, status, icon, onClick, modifier)
}
