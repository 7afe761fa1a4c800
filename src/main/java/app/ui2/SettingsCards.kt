package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

// Cards of the settings lists (debug settings), by the names their rows call: UiHelpersKt.kt's action card,
// value row with a copy button, switch row and small counter card.

/** A clickable card: an icon in [color], a title and a subtitle. */
@Composable
fun infoCard(color: Color, onClick: () -> Unit, title: String, subtitle: String, icon: ImageVector) =
    ActionCard(title, subtitle, icon, color, onClick)

/** A card showing [value] under [title], with a button that runs [onCopy]. */
@Composable
fun optionalActionCard(title: String, value: String, icon: ImageVector, onCopy: () -> Unit) = InfoRow(title, value, icon, onCopy)

/** A title and subtitle with a switch. */
@Composable
fun toggleRow(title: String, subtitle: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
    SwitchRow(title, subtitle, checked, onCheckedChange)

/** A small card with a value over its label. */
@Composable
fun keyValueRow(modifier: Modifier, label: String, value: String) = InfoCard(modifier, label, value)
