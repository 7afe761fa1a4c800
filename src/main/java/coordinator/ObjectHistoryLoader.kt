/*
 * Loads the event history of one object into an ObjectHistoryViewModel's uiState in two steps.
 * First it sets loading, clears any earlier error and records objectId. Then it requests up to 200
 * events from the repository and writes either the events or the error message. load and invoke
 * run identical code.
 */
package coordinator

import com.talvitor.work.presentation.screens.coordinator.ObjectHistoryViewModel
import kotlinx.coroutines.flow.update

class ObjectHistoryLoader(
    private val viewModel: ObjectHistoryViewModel,
    private val objectId: String,
    private val objectType: String?
) {

    /** The same load (the name ObjectHistoryLoad calls it by). */
    suspend fun load() = invoke()

    /** Точка входа — вызывается снаружи */
    suspend operator fun invoke() {

        /* ---------- загрузка ---------- */
        viewModel.uiState.update {
            // Events are left untouched here, so an earlier list stays visible while the new
            // request runs. Clearing error stops a retry from still showing the old failure.
            it.copy(
                loading = true,
                error = null,
                objectId = objectId
            )
        }

        viewModel.repository.objectEvents(objectId, objectType, limit = 200)
            .onSuccess { events ->

                viewModel.uiState.update {
                    it.copy(
                        loading = false,
                        events = events
                    )
                }
            }
            .onFailure { e ->

                viewModel.uiState.update {
                    // Events are kept on failure, so state can hold stale events together with an
                    // error. error becomes null if the exception has no message.
                    it.copy(
                        loading = false,
                        error = e.message
                    )
                }
            }
    }
}
