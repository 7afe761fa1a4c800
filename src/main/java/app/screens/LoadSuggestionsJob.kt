/*
 * Fetches stale curator items with perLimit 500 into the results state; a failure leaves the
 * previous results in place.
 */
package app.screens

import com.talvitor.work.presentation.screens.curator.search.CuratorSearchViewModel

internal suspend fun CuratorSearchViewModel.loadSuggestions() {
        curatorRepository
            .getItems(staleOnly = true, perLimit = 500)
            .onSuccess { mutableResults.value = it }
    }
