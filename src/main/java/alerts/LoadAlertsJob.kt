package alerts

import app.work.repository.apiResult
import com.talvitor.work.data.remote.api.CuratorApi
import kotlinx.coroutines.flow.MutableStateFlow

/** One load of the curator's alerts feed into [state]; a failure keeps the items shown and sets the error. */
class LoadAlertsJob(private val state: MutableStateFlow<AlertsFeedState>, private val curatorApi: CuratorApi) {
    suspend fun load() {
        state.value = state.value.copy(loading = true, error = null)
        apiResult { curatorApi.getAlerts() }
            .onSuccess { items -> state.value = state.value.copy(loading = false, items = items) }
            .onFailure { e -> state.value = state.value.copy(loading = false, error = e.message ?: "Ошибка загрузки") }
    }
}
