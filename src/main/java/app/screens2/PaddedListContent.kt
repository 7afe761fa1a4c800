/*
 * Builds a full-size lazy list for arbitrary items with fixed spacing. The rows themselves come
 * from LazyListContent, which is given the items, the list state holder and the value 3.
 */
package app.screens2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lazylist.LazyListContent

@Composable
fun PaddedListContent(items: List<Any?>, listState: MutableState<LazyListState>, padding: PaddingValues) {
    // The caller's padding is applied first, so the list sits inside it. The 16dp content padding
    // then scrolls with the items, and spacedBy puts 8dp between rows.
    LazyColumn(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = LazyListContent(items, listState, 3)
    )
}
