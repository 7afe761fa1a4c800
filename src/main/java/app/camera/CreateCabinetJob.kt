/*
 * Creates a cabinet in a zone through the repository and keeps isCreating true for the length of
 * the call. On success it adds the returned cabinet to the cached object tree and selects it; on
 * failure it posts a message.
 */
package app.camera

import app.work.repository.CabinetNode
import app.work.repository.ObjectTree
import com.talvitor.work.presentation.screens.camera.CameraViewModel
import kotlinx.coroutines.CoroutineScope

class CreateCabinetJob(
    val viewModel: CameraViewModel,
    val zoneId: String,
    val number: String,
    val tree: ObjectTree
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isCreating.value = true
        val result = viewModel.objectRepository.createCabinet(null, zoneId, number)
        // The new tree is built from the tree captured when the job was made, not from the current
        // objectTree value. The cabinet is appended with an empty child list. If no zone id
        // matches, the tree is copied unchanged, yet the selection still moves to the new id.
        result.onSuccess { dto ->
            // Insert the new cabinet into the matching zone of the cached tree
            viewModel.objectTree.value = ObjectTree(
                tree.floors.map { floor ->
                    floor.copy(zones = floor.zones.map { zone ->
                        if (zone.zone.id == zoneId) {
                            zone.copy(cabinets = zone.cabinets + CabinetNode(dto, emptyList()))
                        } else {
                            zone
                        }
                    })
                },
                tree.isDemo
            )
            viewModel.selectedCabinetId.value = dto.id
            viewModel.selectedWindowId.value = null
        }
        result.exceptionOrNull()?.let { e ->
            val message = e.message
            viewModel.userMessage.value = "Не удалось создать кабинет: " + (message ?: "ошибка")
        }
        viewModel.isCreating.value = false
    }
}
