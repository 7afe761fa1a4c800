/*
 * Calls the model's api listObjects with the query and writes the outcome into the model's state.
 * Success stores the body, or an empty list if the body is null. A non-success response stores
 * "HTTP" plus its code. Other exceptions store their message.
 */
package app.ui.lists

import com.talvitor.work.presentation.components.pickers.SiteObjectPickerViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

private suspend fun SiteObjectPickerLoader(
    model: SiteObjectPickerViewModel,
    query: String,
) {
    model.state.update { it.copy(loading = true, error = null) }
    try {
        val response = model.api.listObjects(null, query, 200)
        if (response.isSuccessful) {
            model.state.update { it.copy(objects = response.body() ?: emptyList(), loading = false) }
        } else {
            model.state.update { it.copy(loading = false, error = "HTTP ${response.code()}") }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it still stops the coroutine and is not recorded as an
        // error.
        throw e
    } catch (e: Exception) {
        model.state.update { it.copy(loading = false, error = e.message) }
    }
}
