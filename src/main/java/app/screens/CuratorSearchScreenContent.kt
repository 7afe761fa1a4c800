/*
 * Shows the curator search results as one vertically scrolling lazy list that fills the screen,
 * insets it by the given padding plus 8 dp above and below, and hands every argument unchanged to
 * curatorSearchResults, which adds the list items. State, navigation and view-model handling are
 * left entirely to that call.
 */
package app.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.talvitor.work.data.remote.dto.search.SearchHeroDto
import com.talvitor.work.presentation.screens.curator.search.CuratorSearchViewModel

@Composable
fun CuratorSearchScreenContent(
    padding: PaddingValues,
    query: String,
    heroes: List<SearchHeroDto>,
    pinnedItems: List<SearchHeroDto>,
    tags: List<String>,
    state: MutableState<String>,
    navController: NavController,
    header: State<String?>,
    viewModel: CuratorSearchViewModel,
    footer: State<SearchHeroDto?>,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentPadding = PaddingValues(vertical = 8.dp),
    ) {
        curatorSearchResults(query, heroes, pinnedItems, tags, state, navController, header, viewModel, footer)
    }
}
