package coordinator

import com.talvitor.work.presentation.screens.coordinator.CoordCreateRequestViewModel
import kotlinx.coroutines.flow.update

/**
 * Загружает входящие поставки в состояние экрана создания заявки.
 */
class IncomingBatchesLoad(private val viewModel: CoordCreateRequestViewModel) {
    suspend fun run() {
        val r = try {
            viewModel.batchApi.getIncomingBatches()
        } catch (e: Exception) {
            // A failed call leaves availableBatches unchanged and puts no error into the state.
            return
        }
        try {
            // Retrofit не бросает при 4xx/5xx — проверяем статус явно
            if (!r.isSuccessful) return
            // A successful response with no body clears the list to empty.
            val body = r.body() ?: emptyList()
            viewModel.mutableState.update { it.copy(availableBatches = body) }
        } catch (e: Exception) {
            // ошибки обработки ответа игнорируются
        }
    }
}
