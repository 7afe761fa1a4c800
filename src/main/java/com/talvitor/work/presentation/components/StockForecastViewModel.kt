package com.talvitor.work.presentation.components

import androidx.lifecycle.ViewModel
import components.StockForecastState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.work.repository.AiRepository

/**
 * Holds the stock forecast state of a component card.
 */
@HiltViewModel
class StockForecastViewModel @Inject constructor(
    private val aiRepository: AiRepository,
) : ViewModel() {

    /**
     * Begins from the default StockForecastState. Screens observe the read-only state, and only
     * this class can emit new values.
     */
    private val _state = MutableStateFlow(StockForecastState())
    val state: StateFlow<StockForecastState> = _state.asStateFlow()

    /** Loads the forecast of [productId] (its step: app/ui/buttons/StockForecastRefresh); a failure keeps the last items. */
    internal suspend fun refresh(productId: String) {
        _state.value = _state.value.copy(loading = true, error = null)
        aiRepository.getStockForecast(productId)
            .onSuccess { items -> _state.value = _state.value.copy(loading = false, items = items) }
            .onFailure { e -> _state.value = _state.value.copy(loading = false, error = e.message) }
    }
}
