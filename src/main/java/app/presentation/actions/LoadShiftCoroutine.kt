/*
 * Loads one shift and its photos for the detail screen and writes each outcome into the view
 * model's state as a changed copy. The state is first marked loading with any old error cleared,
 * and then both requests run one after the other. A failed shift response ends the load with an
 * HTTP code and message as the error, while a failed photo response only leaves the photo list
 * empty.
 */
package app.presentation.actions

import com.talvitor.work.presentation.screens.shift_history.ShiftDetailViewModel

suspend fun loadShiftCoroutine(ViewModel: ShiftDetailViewModel, shiftId: String) {
    // Each state change retries until compareAndSet wins against concurrent updates.
    while (true) {
        val current = ViewModel.state.value
        val updated = current.copy(loading = true, error = null)
        if (ViewModel.state.compareAndSet(current, updated)) break
    }
    try {
        val shiftResp = ViewModel.api.getShift(shiftId, null)
        // The photos are fetched even when the shift request fails, but their result is then
        // dropped by the early return.
        val photosResp = ViewModel.api.getShiftPhotos(shiftId)
        if (!shiftResp.isSuccessful) {
            val msg = "HTTP ${shiftResp.code()}: ${shiftResp.errorBody()?.string() ?: shiftResp.message()}"
            while (true) {
                val current = ViewModel.state.value
                val updated = current.copy(loading = false, error = msg)
                if (ViewModel.state.compareAndSet(current, updated)) return
            }
        }
        val shiftData = shiftResp.body()
        // A successful photo response with a null body also yields an empty list.
        val photos = if (photosResp.isSuccessful) photosResp.body() ?: emptyList() else emptyList()
        while (true) {
            val current = ViewModel.state.value
            val updated = current.copy(loading = false, shift = shiftData, photos = photos)
            if (ViewModel.state.compareAndSet(current, updated)) break
        }
    } catch (e: Exception) {
        // Thrown exceptions, such as network failures, land here and clear loading with the
        // exception message.
        val msg = e.message ?: "Ошибка загрузки смены"
        while (true) {
            val current = ViewModel.state.value
            val updated = current.copy(loading = false, error = msg)
            if (ViewModel.state.compareAndSet(current, updated)) break
        }
    }
}
