package app.screens

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.talvitor.work.data.remote.dto.search.SearchHeroDto
import com.talvitor.work.presentation.screens.curator.search.CuratorSearchViewModel

/**
 * The rows of the curator search (CuratorSearchScreenContent): the [header] line, the tags (a tap
 * puts the tag into the query [state]), the person in [footer] and the pinned people, then the
 * people found for [query]; "Ничего не найдено" when a query of two or more letters found nobody.
 */
fun LazyListScope.curatorSearchResults(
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
    header.value?.let { text ->
        item(key = "header") {
            Text(
                text,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
    if (tags.isNotEmpty()) {
        item(key = "tags") {
            Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                tags.forEach { tag -> AssistChip(onClick = { state.value = tag }, label = { Text(tag) }) }
            }
        }
    }
    val people = listOfNotNull(footer.value) + pinnedItems + heroes
    if (people.isEmpty() && query.trim().length >= 2) {
        item(key = "empty") { ListItemContent.emptyResultItem(Unit) }
    }
    items(people.distinctBy { it.userId }, key = { "hero-" + it.userId }) { hero ->
        val context = LocalContext.current
        Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
            Column {
                val card = SearchHeroCard(
                    hero,
                    onOpenProfile = { navController.navigate("curator/user/" + hero.userId) },
                    onOpenShift = { navController.navigate("curator/shift_admin/" + hero.userId + "?name=" + Uri.encode(hero.name)) },
                    onOpenPhotos = { navController.navigate("curator/photos") },
                    context = context,
                )
                with(card) { Content() }
            }
        }
    }
}
