/*
 * Holds the AI photo search screen's state in one flow and runs each non-blank search as a
 * coroutine in viewModelScope. AiPhotoSearchJob gets the view model and the query, and reaches the
 * state through mutableState. The search text passed under the saved-state key "q" is read once,
 * at construction.
 */
package com.talvitor.work.presentation.screens.curator.ai

import app.action.AiPhotoSearchState
import app.action.AiPhotoSearchJob
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.work.repository.AiRepository

@HiltViewModel
class AiPhotoSearchViewModel @Inject constructor(
    internal val aiRepository: AiRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _state = MutableStateFlow(AiPhotoSearchState("", false, null, null))
    val state: StateFlow<AiPhotoSearchState> = _state.asStateFlow()

    /** [_state] under the name the first-commit AiPhotoSearchJob uses. */
    internal val mutableState: MutableStateFlow<AiPhotoSearchState> get() = _state

    /**
     * Null when "q" is missing or blank, so "  " gives null. It is only exposed here and starts no
     * search.
     */
    val initialQuery: String? = savedStateHandle.get<String>("q")
        ?.takeIf(String::isNotBlank)

    fun search(query: String) {
        // A blank query such as "" or "   " launches nothing and leaves the state unchanged.
        if (query.isBlank()) return
        viewModelScope.launch { AiPhotoSearchJob(this@AiPhotoSearchViewModel, query).execute() }
    }

}
