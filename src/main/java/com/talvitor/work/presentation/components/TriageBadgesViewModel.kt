package com.talvitor.work.presentation.components

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.work.repository.AiRepository
import java.util.LinkedHashSet

/**
 * Holds the current batch of triage decisions together with the
 * per-alert "applied" / "dismissed" flags.
 */
@HiltViewModel
class TriageBadgesViewModel @Inject constructor(
    private val aiRepository: AiRepository,
) : ViewModel() {

    private val _state = MutableStateFlow<Map<String, Any>>(emptyMap())
    val state: StateFlow<Map<String, Any>> = _state.asStateFlow()

    /**
     * Private and separate from the published state.
     */
    private val _decisions = MutableStateFlow<Map<String, Any>>(emptyMap())

    // Per-alert local UI flags.
    private val pendingIds = LinkedHashSet<String>()
    /**
     * LinkedHashSet keeps insertion order, so iteration follows the order ids were added. A
     * repeated id is stored once.
     */
    private val dismissedIds = LinkedHashSet<String>()
}
