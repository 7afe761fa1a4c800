/*
 * Feeds each emitted query into searchQuery, cancelling any unfinished search when a newer value
 * arrives.
 */
package app.screens

import com.talvitor.work.presentation.screens.curator.search.CuratorSearchViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CuratorSearchViewModel.observeQuery() {
        mutableQuery.collectLatest { q -> searchQuery(q) }
    }
