package com.talvitor.work.presentation.screens.curator.search

import com.talvitor.work.data.remote.dto.curator.CuratorSearchResponse

/** One hit of the curator's search; kind is "user", "object" or "message", id the user, object or ticket id. */
data class SearchResult(val kind: String, val id: String, val title: String, val subtitle: String?)

/** A query offered before the curator types. */
data class SearchSuggestion(val text: String)

/** A site object the search found. */
typealias SearchableObject = CuratorSearchResponse.SearchObjectDto
