/*
 * Fetches dashboard figures for the state's current period from the view model's curatorApi and
 * writes them into its shared mutableState. isLoading is reset on each handled outcome; only
 * success sets loaded, and failures keep the old figures and fill error.
 */
package app.action

import android.util.Log
import com.talvitor.work.presentation.screens.curator.ai.AiDashboardViewModel
import app.remote.dto.AiDashboardResponse

class DashboardLoadJob(
    private val viewModel: AiDashboardViewModel,
) {
    suspend fun run() {
        val d = viewModel.mutableState
        d.value = d.value.copy(isLoading = true, error = null)
        try {
            val raw = viewModel.curatorApi.getAiDashboard(d.value.period)
            val body = raw.body()
            if (raw.isSuccessful && body != null) {
                val resp = body as AiDashboardResponse
                d.value = d.value.copy(
                    isLoading = false,
                    loaded = true,
                    error = null,
                    totalAnalyzed = resp.totalAnalyzed,
                    autoApproved = resp.autoApproved,
                    needsAttention = resp.needsAttention,
                    avgScore = resp.avgScore,
                    categoryCounts = resp.categoryCounts,
                    problemInstallers = resp.problemInstallers,
                )
            } else {
                // A status of 500 gives "Сервер вернул 500"; a successful status with a null body
                // also lands here, with that success code in the text.
                d.value = d.value.copy(isLoading = false, error = "Сервер вернул ${raw.code()}")
            }
        } catch (e: Exception) {
            Log.e("AiDashboardVM", "loadDashboard", e)
            d.value = d.value.copy(
                isLoading = false,
                error = e.message ?: "Нет связи с сервером",
            )
        }
    }
}
