package com.talvitor.work.presentation.screens.curator.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.work.repository.CuratorRepository2
import app.work.repository.ObjectsRepository
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

@HiltViewModel
class CuratorSearchViewModel @Inject constructor(
    private val curatorRepository: CuratorRepository2,
    private val objectsRepository: ObjectsRepository,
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
        viewModelScope.launch { observeQuery() }
    }

    val query: StateFlow<String> = _query.asStateFlow()

    fun onQueryChange(text: String) {
        _query.value = text
    }

    /** Searches the users, site objects and support messages for the query typed, 300 ms after the last key. */
    @OptIn(FlowPreview::class)
    private suspend fun observeQuery() {
        _searching.value = false
        _query.debounce(300).collectLatest { q ->
            val text = q.trim()
            if (text.length < 2) {
                _results.value = emptyList()
                _message.value = null
                return@collectLatest
            }
            _searching.value = true
            curatorRepository.search(text)
                .onSuccess { r ->
                    _results.value = r.users.map { SearchResult("user", it.id, it.name ?: it.phone ?: it.id, listOfNotNull(it.phone, it.role).joinToString(" · ")) } +
                        r.objects.map { SearchResult("object", it.id, it.name, it.address) } +
                        r.messages.map { SearchResult("message", it.ticketId ?: it.id ?: "", it.text ?: "", it.senderName) }
                    _message.value = if (_results.value.isEmpty()) "Ничего не найдено" else null
                }
                .onFailure { _message.value = it.message ?: "Ошибка поиска" }
            _searching.value = false
        }
    }
}
