/*
 * Exposes an untyped string-keyed state map as a read-only flow, while the AI repository and the
 * writable flow stay internal so other code in this module can write it.
 */
package com.talvitor.work.presentation.components

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.work.repository.AiRepository

@HiltViewModel
internal class AiIdleVerifyViewModel @Inject constructor(
    internal val aiRepository: AiRepository,
) : ViewModel() {

    internal val _state = MutableStateFlow<Map<String, Any>>(emptyMap())
    val state: StateFlow<Map<String, Any>> = _state.asStateFlow()
}
