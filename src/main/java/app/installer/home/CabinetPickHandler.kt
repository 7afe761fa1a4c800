/*
 * Forwards a cabinet picked in a dialog to selectCabinet, then hides the dialog; kind 0 expects a
 * CabinetOption, while any other kind expects a typed number string.
 */
package app.installer.home

import androidx.compose.runtime.MutableState
import com.talvitor.work.presentation.screens.installer.InstallerHomeViewModel

private class CabinetPickHandler(
    private val kind: Int,
    private val model: InstallerHomeViewModel,
    private val dialogVisible: MutableState<Boolean>,
) {
    operator fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val option = value as CabinetOption
                model.selectCabinet(option.optionId, option.displayLabel())
                dialogVisible.value = false
            }
            else -> {
                val num = value as String
                // There is no option id here, so a typed "12" gives the label "Каб 12".
                model.selectCabinet(null, "Каб $num")
                dialogVisible.value = false
            }
        }
    }
}
