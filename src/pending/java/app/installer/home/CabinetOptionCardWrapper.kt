/*
 * Forwards the shell state, selection callback, modifier and both counts to
 * ComposeUtils.CategoryPicker; the callback accepts a null CabinetOption.
 */
package app.installer.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.util.ComposeUtils

@Composable
internal fun CabinetOptionCardWrapper(
    options: InstallerShellState,
    onOptionSelected: ((CabinetOption?) -> Unit),
    modifier: Modifier,
    primaryCount: Int,
    secondaryCount: Int
) {
    ComposeUtils.CategoryPicker(options, onOptionSelected, modifier, primaryCount, secondaryCount)
}
