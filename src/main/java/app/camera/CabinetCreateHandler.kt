/*
 * Handles the value submitted from a create dialog. When name is 0, the value is a cabinet number
 * String for the selected zone; otherwise it is a window Number for the selected cabinet. Each
 * path checks the selection and the cached tree, then posts a message for blank or non-positive
 * input or a demo tree. Otherwise it launches CreateCabinetJob or CreateWindowJob in the view
 * model's scope. The dialog flag is cleared at the end of either path, whatever the outcome.
 */
package app.camera

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.camera.CameraViewModel
import kotlinx.coroutines.launch

class CabinetCreateHandler(
    val viewModel: CameraViewModel,
    val dialogState: MutableState<Boolean>,
    val name: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (name) {
            0 -> {
                val number = value as String
                val viewModel = this.viewModel
                val zoneId = viewModel.selectedZoneId.value
                val tree = viewModel.objectTree.value
                // The trimmed number is both checked and sent, so "  12 " creates cabinet "12" and
                // "   " only sets the blank-number message.
                val trimmed = number.trim()
                val messages = viewModel.userMessage
                if (zoneId != null && !zoneId.isBlank() && tree != null) {
                    if (trimmed.isBlank()) {
                        messages.value = "Введите номер кабинета"
                    } else if (tree.isDemo) {
                        messages.value = "Демо-режим: создание недоступно"
                    } else if (!viewModel.isCreating.value) {
                        // If isCreating is already true, the input is dropped with no message; the
                        // job receives the tree read above.
                        viewModel.viewModelScope.launch(block = CreateCabinetJob(viewModel, zoneId, trimmed, tree))
                    }
                } else {
                    messages.value = "Сначала выберите зону"
                }
                dialogState.value = false
            }
            else -> {
                // A non-Number value throws here. A value of 2.9 becomes 2, and 0 or a negative
                // number falls into the message branch below.
                val windowNumber = (value as Number).toInt()
                val viewModel = this.viewModel
                val cabinetId = viewModel.selectedCabinetId.value
                val tree = viewModel.objectTree.value
                val messages = viewModel.userMessage
                if (cabinetId != null && !cabinetId.isBlank() && tree != null) {
                    if (windowNumber <= 0) {
                        messages.value = "Введите номер окна"
                    } else if (tree.isDemo) {
                        messages.value = "Демо-режим: создание недоступно"
                    } else if (!viewModel.isCreating.value) {
                        viewModel.viewModelScope.launch(
                            block = CreateWindowJob(viewModel, cabinetId, windowNumber, tree)
                        )
                    }
                } else {
                    messages.value = "Сначала выберите кабинет"
                }
                dialogState.value = false
            }
        }
    }
}
