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
}
