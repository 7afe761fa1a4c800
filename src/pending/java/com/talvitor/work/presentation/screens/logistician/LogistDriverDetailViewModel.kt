package com.talvitor.work.presentation.screens.logistician

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.driver.ui.DriverDetailState
import app.work.repository.LogistRepository

@HiltViewModel
class LogistDriverDetailViewModel @Inject constructor(
    private val repo: LogistRepository
) : ViewModel() {
    private val _driver = MutableStateFlow(DriverDetailState())
    val driver: StateFlow<DriverDetailState> = _driver.asStateFlow()
}
