/*
 * Fills the batch form's facility and active-object lists one after the other. Each success
 * replaces its field in the shared state, and a failure leaves that field as it was.
 */
package app.screens2

import com.talvitor.work.presentation.screens.factory.BatchCreateViewModel

class LoadBatchesJob(private val model: BatchCreateViewModel) {

    suspend operator fun invoke() {
        repoList()
    }

    private suspend fun repoList() {
        val facilities = model.productionRepo.loadFacilities()
        facilities.onSuccess { list ->
            model.state.value = model.state.value.copy(facilities = list)
        }
        val objects = model.objectsRepo.loadObjects(status = "active")
        objects.onSuccess { list ->
            model.state.value = model.state.value.copy(targetObjects = list)
        }
    }
}
