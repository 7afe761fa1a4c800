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
import app.work.repository.ChatRepository
import com.talvitor.work.data.remote.dto.search.SearchHeroDto
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.screens.fetchSuggestions
import app.screens.observeQuery
import com.talvitor.work.data.remote.dto.curator.CuratorSearchResponse
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto

@HiltViewModel
class CuratorSearchViewModel @Inject constructor(
    internal val curatorRepository: CuratorRepository2,
    internal val objectsRepository: ObjectsRepository,
    internal val messengerRepository: ChatRepository,
) : ViewModel() {

    private val _suggestions = MutableStateFlow<List<SearchSuggestion>>(emptyList())
    val suggestions: StateFlow<List<SearchSuggestion>> = _suggestions.asStateFlow()

    /**
     * The query starts empty. It is handed to ObserveQueryJob as that job's input.
     */
    internal val mutableQuery = MutableStateFlow("")
    val query: StateFlow<String> = mutableQuery.asStateFlow()

    /** The last search's answer (SearchQueryJob); null for a short query or after a failure. */
    internal val mutableSelectedObject = MutableStateFlow<CuratorSearchResponse?>(null)
    val selectedObject: StateFlow<CuratorSearchResponse?> = mutableSelectedObject.asStateFlow()

    /** True while a search request waits or runs (SearchQueryJob). */
    internal val mutableHasMore = MutableStateFlow(false)
    val searching: StateFlow<Boolean> = mutableHasMore.asStateFlow()

    /**
     * Whether the last search answered: SearchQueryJob writes true on success, false on failure. It starts
     * true, so no error shows before the first search.
     */
    internal val mutableSearching = MutableStateFlow(true)

    /** The suggested people (LoadSuggestionsJob). */
    internal val mutableResults = MutableStateFlow<List<SearchHeroDto>>(emptyList())

    /** The id of the conversation opened with a found person (LoadThreadJob). */
    internal val mutableMessage = MutableStateFlow<String?>(null)

    /** The site objects offered to the search (FetchSuggestionsJob). */
    internal val mutableObjects = MutableStateFlow<List<SiteObjectDto>>(emptyList())

    /** The users, site objects and support messages of the last answer, in that order. */
    val results: StateFlow<List<SearchResult>> = mutableSelectedObject.map { r ->
        if (r == null) emptyList() else
            r.users.map { SearchResult("user", it.id, it.name ?: it.phone ?: it.id, listOfNotNull(it.phone, it.role).joinToString(" · ")) } +
                r.objects.map { SearchResult("object", it.id, it.name, it.address) } +
                r.messages.map { SearchResult("message", it.ticketId ?: it.id ?: "", it.text ?: "", it.senderName) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val message: StateFlow<String?> = combine(mutableQuery, mutableSelectedObject, mutableSearching, mutableHasMore) { q, r, answered, running ->
        when {
            q.trim().length < 2 || running -> null
            !answered -> "Ошибка поиска"
            r != null && r.users.isEmpty() && r.objects.isEmpty() && r.messages.isEmpty() -> "Ничего не найдено"
            else -> null
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The first-commit jobs run at the same time: ObserveQueryJob searches each query typed (300 ms
     * after the last key, a newer query cancelling the older), FetchSuggestionsJob loads the objects.
     */
    init {
        viewModelScope.launch { observeQuery() }
        viewModelScope.launch { fetchSuggestions() }
    }

    fun onQueryChange(text: String) {
        mutableQuery.value = text
    }
}
