/*
 * Searches the server for a trimmed query, keeping the selected-object, has-more and searching
 * flags in step with the request.
 */
package app.screens

import com.talvitor.work.presentation.screens.curator.search.CuratorSearchViewModel

internal suspend fun CuratorSearchViewModel.searchQuery(query: String) {
        val trimmed = query.trim()
        // A query such as " a " trims to one character, so the result is cleared without calling
        // the server.
        if (trimmed.length < 2) {
            mutableSelectedObject.value = null
            mutableHasMore.value = false
            return
        }
        // Debounce: wait 300 ms before querying the server.
        mutableHasMore.value = true
        // This pause is cancellable, so a newer query from collectLatest aborts this call before
        // any request is sent.
        kotlinx.coroutines.delay(300)
        curatorRepository.search(perLimit = 8, query = trimmed).onSuccess { response ->
            mutableSelectedObject.value = response
            mutableSearching.value = true
        }.onFailure {
            mutableSelectedObject.value = null
            mutableSearching.value = false
        }
        mutableHasMore.value = false
    }
