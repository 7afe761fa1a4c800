/*
 * Holds one request state that starts at ShiftState's defaults. Nothing here loads it: it changes
 * only when code with internal access writes mutableRequest, and the screen reads it through the
 * read-only request.
 */
package com.talvitor.work.presentation.screens.logistician

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.driver.ui.ShiftState
import app.work.repository.LogistRepository

@HiltViewModel
class LogistRequestDetailViewModel @Inject constructor(
    val repo: LogistRepository
) : ViewModel() {
    internal val mutableRequest = MutableStateFlow(ShiftState())
    val request: StateFlow<ShiftState> = mutableRequest.asStateFlow()
}
