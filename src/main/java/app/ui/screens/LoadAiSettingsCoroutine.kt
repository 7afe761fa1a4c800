/*
 * Loads the AI auto-approve threshold from curatorApi into the view model's mutableSettings. It
 * first sets loading and clears the old error. A successful response with a body replaces the
 * whole state. A non-success code or a thrown exception keeps the previous threshold, clears
 * loading and sets an error message.
 */
package app.ui.screens

import android.util.Log
import com.talvitor.work.presentation.screens.settings.AiAutoApproveViewModel

suspend fun loadAiSettings(viewModel: AiAutoApproveViewModel) {
        // Clearing the error here keeps a stale message from showing while the new request runs.
        viewModel.mutableSettings.value =viewModel.mutableSettings.value.copy(loading = true, error = null)
        try {
            val response = viewModel.curatorApi.getAiSettings()
            val body = response.body()

            if (response.isSuccessful && body != null) {
                // A fresh state: saving and error go back to their defaults
                viewModel.mutableSettings.value = State(
                    threshold = body.threshold,
                    loading = false
                )
            } else {
                // A 500 response, for example, yields an error ending in "(500)".
                viewModel.mutableSettings.value =viewModel.mutableSettings.value.copy(
                    loading = false,
                    error = "Не загрузилось (${response.code()})"
                )
            }
        } catch (e: Exception) {
            Log.e("AiAutoApproveVM", "load", e)
            viewModel.mutableSettings.value =viewModel.mutableSettings.value.copy(
                loading = false,
                error = e.message ?: "Нет связи с сервером"
            )
        }
    }
