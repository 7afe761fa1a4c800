/*
 * Writes one untyped value into the CameraViewModel field picked by caseIndex: 0 purpose, 1
 * comment, 2 isChecked, 3 floor, 4 zone, 5 cabinet, any other index the window. Changing the
 * floor, zone or cabinet clears the selections below it.
 */
package app.camera

import app.work.repository.ObjectTree
import com.talvitor.work.presentation.screens.camera.CameraViewModel

class CameraViewModelUpdater(private val viewModel: CameraViewModel, private val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // Each branch casts arg to its field's type, so a value of another type or a null fails
        // with an exception.
        when (caseIndex) {
            0 -> viewModel.purpose.value = arg as String
            1 -> viewModel.comment.value = arg as String
            2 -> viewModel.isChecked.value = arg as Boolean
            3 -> {
                val string = arg as String
                // Repeating the current id changes nothing, so the lower selections survive; floor
                // "f1" to "f2" nulls zone, cabinet and window.
                if (viewModel.selectedFloorId.value != string) {
                    viewModel.selectedFloorId.value = string
                    viewModel.selectedZoneId.value = null
                    viewModel.selectedCabinetId.value = null
                    viewModel.selectedWindowId.value = null
                }
            }
            4 -> {
                val string = arg as String
                if (viewModel.selectedZoneId.value != string) {
                    viewModel.selectedZoneId.value = string
                    viewModel.selectedCabinetId.value = null
                    viewModel.selectedWindowId.value = null
                }
            }
            5 -> {
                val string = arg as String
                if (viewModel.selectedCabinetId.value != string) {
                    viewModel.selectedCabinetId.value = string
                    // The window becomes the first window of the cabinet with this id in any floor
                    // and zone, or null when there is no tree, match or window.
                    viewModel.selectedWindowId.value = (viewModel.objectTree.value as ObjectTree?)?.floors
                        ?.flatMap { it.zones }
                        ?.flatMap { it.cabinets }
                        ?.find { it.cabinet.id == string }
                        ?.windows?.firstOrNull()?.id
                }
            }
            else -> viewModel.selectedWindowId.value = arg as String
        }
    }
}
