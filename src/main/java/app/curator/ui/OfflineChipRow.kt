/*
 * Passes every argument unchanged, in the same order, to CuratorTopBar. It therefore draws exactly
 * what CuratorTopBar draws for these items, this selection, title, callbacks and view model.
 */
package app.curator.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talvitor.work.presentation.components.OfflineChipViewModel

@Composable
fun OfflineChipRow(
    items: List<CuratorNavItem>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    onClick: () -> Unit,
    title: String,
    onRemove: () -> Unit,
    modifier: Modifier,
    chipViewModel: OfflineChipViewModel,
) {
    CuratorTopBar(items, selectedIndex, onSelect, onClick, title, onRemove, modifier, chipViewModel)
}
