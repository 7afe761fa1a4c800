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
    internal val aiRepository: AiRepository,
) : ViewModel() {

    private val _state = MutableStateFlow<Map<String, Any>>(emptyMap())
    val state: StateFlow<Map<String, Any>> = _state.asStateFlow()

    /**
     * Private and separate from the published state.
     */
    private val _decisions = MutableStateFlow<Map<String, Any>>(emptyMap())

    // Per-alert local UI flags.
    internal val pendingIds = LinkedHashSet<String>()
    /**
     * LinkedHashSet keeps insertion order, so iteration follows the order ids were added. A
     * repeated id is stored once.
     */
    internal val dismissedIds = LinkedHashSet<String>()

    /** The priorities by ticket id, as the triage steps write them. */
    internal val mutableState: MutableStateFlow<Map<String, Any>> get() = _state

    /** The categories by ticket id. */
    internal val mutableCounts: MutableStateFlow<Map<String, Any>> get() = _decisions
}
