/*
 * Fetches "active" objects from the view model's repository, stores a success in shiftsState, and
 * only logs a failure's message.
 */
package app.foreman.ui

import android.util.Log
import com.talvitor.work.presentation.screens.foreman.ForemanViewModel

suspend fun ForemanLoadActiveObjects(viewModel: ForemanViewModel) {
    
    val result = viewModel.objectsRepository.getObjects("active")
    result.onSuccess { viewModel.shiftsState.value = it }
    result.exceptionOrNull()?.let { Log.e("ForemanVM", "Failed to load objects: ${it.message}") }
}
