/*
 * Saves a new threshold through curatorApi and settles mutableSettings afterwards. Every path sets
 * saving to false. A success leaves whatever threshold is already in state. A non-success code or
 * an exception rolls the threshold back to previousThreshold.
 */
package app.ui.screens

import android.util.Log
import app.remote.dto.AiSettingsRequest
import com.talvitor.work.presentation.screens.settings.AiAutoApproveViewModel

suspend fun setThreshold(
    viewModel: AiAutoApproveViewModel,
    value: Int,
    previousThreshold: Int,
) {
    try {
        val response =  viewModel.curatorApi.updateAiSettings(AiSettingsRequest(threshold = value))
        if (response.isSuccessful) {
            // The threshold is left as it stands, so the value in state is taken as the saved one.
            viewModel.mutableSettings.value =viewModel.mutableSettings.value.copy(saving = false, error = null)
        } else {
            // If state shows 80 and previousThreshold is 60, a 500 response leaves 60 in state
            // with an error ending in "(500)".
            viewModel.mutableSettings.value =viewModel.mutableSettings.value.copy(
                threshold = previousThreshold,
                saving = false,
                error = "Не сохранено (${response.code()})"
            )
        }
    } catch (e: Exception) {
        Log.e("AiAutoApproveVM", "setThreshold", e)
        viewModel.mutableSettings.value =viewModel.mutableSettings.value.copy(
            threshold = previousThreshold,
            saving = false,
            error = e.message ?: "Не сохранено — нет связи"
        )
    }
}
