/*
 * Loads active objects for one shift session into the view model. When only the selected object's
 * id is known, it fills in the name and saves it. A timeout, cancellation or session change ends
 * the run without changing state, and a failed load is only logged.
 */
package app.shift

import android.util.Log
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto
import com.talvitor.work.presentation.screens.shift.ShiftViewModel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeoutOrNull

internal class LoadObjectsCoroutine(
        private val viewModel: ShiftViewModel,
        private val session: ShiftSession
    ) {
        suspend fun run() {
            // Wrap with timeout to prevent blocking UI on network issues
            val result = withTimeoutOrNull(8000L) {
                ActiveStatusCheck(viewModel).run()
            } ?: return

            currentCoroutineContext().ensureActive()

            // Only process results if still the same shift
            if (!viewModel.isCurrentSession(session)) return

            result
                .onSuccess { objects: List<SiteObjectDto> ->
                    viewModel._objects.value = objects
                    val selectedId = viewModel.selectedObjectId.value
                    // Only a missing name is filled: if an object with the selected id is loaded,
                    // its name is saved; if none matches, null is saved along with the id.
                    if (selectedId != null && viewModel._selectedObjectName.value == null) {
                        viewModel._selectedObjectName.value =
                            objects.firstOrNull { it.id == selectedId }?.name
                        viewModel.shiftPreferences.saveSelectedObject(
                            selectedId,
                            viewModel._selectedObjectName.value
                        )
                    }
                }
                .onFailure { error ->
                    Log.w("ShiftViewModel", "Failed to load objects: ${error.message}")
                }
        }
    }
