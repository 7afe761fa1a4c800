package com.talvitor.work.presentation.screens.curator.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.work.repository.ChatRepository
import app.work.repository.CuratorRepository2
import app.work.repository.TaggedCall
import app.screens.FetchSuggestionsJob
import app.screens.LoadSuggestionsJob
import app.screens.ObserveQueryJob

@HiltViewModel
class CuratorSearchViewModel @Inject constructor(
    private val curatorRepository: CuratorRepository2,
    private val objectsRepository: TaggedCall,
    private val messengerRepository: ChatRepository,
) : ViewModel() {

    private val _suggestions = MutableStateFlow<List<SearchSuggestion>>(emptyList())
    val suggestions: StateFlow<List<SearchSuggestion>> = _suggestions.asStateFlow()

    private val _results = MutableStateFlow<List<SearchResult>>(emptyList())
    val results: StateFlow<List<SearchResult>> = _results.asStateFlow()

    /**
     * The query starts empty. It is handed to ObserveQueryJob as that job's input.
     */
    private val _query = MutableStateFlow("")

    private val _selectedObject = MutableStateFlow<SearchableObject?>(null)
    val selectedObject: StateFlow<SearchableObject?> = _selectedObject.asStateFlow()

    /**
     * This starts true, so the screen reports searching until ObserveQueryJob first writes it.
     */
    private val _searching = MutableStateFlow(true)
    val searching: StateFlow<Boolean> = _searching.asStateFlow()

    private val _hasMore = MutableStateFlow(false)
    val hasMore: StateFlow<Boolean> = _hasMore.asStateFlow()

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    /**
     * The three jobs run at the same time. LoadSuggestionsJob and FetchSuggestionsJob both write
     * _suggestions, so the later write wins.
     */
    init {
        viewModelScope.launch { LoadSuggestionsJob(curatorRepository, _suggestions).run() }
        viewModelScope.launch {
            // This job shares _results and _message with ObserveQueryJob, so either can overwrite
            // what the other wrote.
            FetchSuggestionsJob(curatorRepository, _suggestions, _results, _message).run()
        }
        viewModelScope.launch {
            ObserveQueryJob(
                query = _query,
                curatorRepository = curatorRepository,
                objectsRepository = objectsRepository,
                messengerRepository = messengerRepository,
                _results = _results,
                _selectedObject = _selectedObject,
                _searching = _searching,
                _message = _message,
            ).run()
        }
    }
}
