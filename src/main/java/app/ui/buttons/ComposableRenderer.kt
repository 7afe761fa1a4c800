/*
 * Picks one composable by the type code, passing the same text and callback to each; codes 0 to 7
 * map to fixed components and any other value falls back to titleBar.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import app.foreman.ui.PhoneButton
import app.installer.home.titleBar

@Composable
fun ComposableRenderer(x: String, n: () -> Unit, p: Int, type: Int) = when (type) {
    0 -> AppNavigator.LabeledAction(x, n)
    1 -> AddIcons.AddButton(x, n)
    2 -> TitledSection(x, n)
    3 -> ActionSheet.SheetHeader(x, n)
    4 -> ActionSheet.SheetAction(x, n)
    5 -> ErrorState(x, n)
    6 -> PhoneButton(x, n)
    7 -> ConfirmButton(x, n)
    else -> titleBar(x, n)
}
