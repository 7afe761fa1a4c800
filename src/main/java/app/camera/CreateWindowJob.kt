package app.camera

import app.work.repository.ObjectTree
import com.talvitor.work.presentation.screens.camera.CameraViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Creates window [number] in cabinet [cabinetId], as [CreateCabinetJob] creates a cabinet: while it
 * runs isCreating is true; on success the window joins that cabinet in a tree built from [tree] and
 * becomes the selection; on failure the tree is unchanged and the message says why.
 */
class CreateWindowJob(
    val viewModel: CameraViewModel,
    val cabinetId: String,
    val number: Int,
    val tree: ObjectTree
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isCreating.value = true
        val result = viewModel.objectRepository.createWindow(cabinetId, number)
        result.onSuccess { dto ->
            viewModel.objectTree.value = ObjectTree(
                tree.floors.map { floor ->
                    floor.copy(zones = floor.zones.map { zone ->
                        zone.copy(cabinets = zone.cabinets.map { node ->
                            if (node.cabinet.id == cabinetId) node.copy(windows = node.windows + dto) else node
                        })
                    })
                },
                tree.isDemo
            )
            viewModel.selectedWindowId.value = dto.id
        }
        result.exceptionOrNull()?.let { e ->
            viewModel.userMessage.value = "Не удалось создать окно: " + (e.message ?: "ошибка")
        }
        viewModel.isCreating.value = false
    }
}
