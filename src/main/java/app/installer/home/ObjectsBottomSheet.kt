/*
 * Draws a modal sheet with a heading, a search field bound to query, an optional empty-state
 * message and a height-capped list of object cards. Typing only writes query.value. The list is
 * built from allObjects through ObjectListBuilder, and filteredObjects is read only to choose the
 * empty-state wording. Tapping a card calls onObjectSelected with that item.
 */
package app.installer.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Bottom sheet with a search field and the list of objects to pick from.
 *
 * @param allObjects Objects shown in the list.
 * @param filteredObjects Objects checked to tell "no objects yet" from "nothing found".
 * @param query Current search query.
 * @param title Text passed on to every object card.
 * @param onObjectSelected Callback when an object is selected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ObjectsBottomSheet(
    allObjects: List<UiObjectItem>,
    filteredObjects: List<UiObjectItem>,
    query: androidx.compose.runtime.MutableState<String>,
    title: String,
    onObjectSelected: (UiObjectItem) -> Unit
) {
    // Dismiss requests run an empty lambda, so the sheet stays open until the caller stops
    // composing it.
    ModalBottomSheet(onDismissRequest = {}) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 24.dp)
        ) {
            Text(
                "Объекты",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.headlineSmall
            )
            Spacer(modifier = Modifier.height(12.dp))

            // Each keystroke is written back to the caller's query state, which recomposes the
            // sheet and the empty-state text.
            OutlinedTextField(
                value = query.value,
                onValueChange = { query.value = it },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                shape = RoundedCornerShape(16.dp),
                placeholder = {
                    Text("Поиск")
                },
                leadingIcon = {
                    Icon(Icons.Default.Search, contentDescription = "Поиск")
                }
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The message appears only when allObjects is empty. If filteredObjects is also empty
            // it says there are no objects yet, and otherwise it quotes the current query.
            if (allObjects.isEmpty()) {
                val emptyText =
                    if (filteredObjects.isEmpty()) "Объектов пока нет" else "Ничего не найдено по запросу «${query.value}»"

            Text(
                text = emptyText,
                modifier = Modifier.padding(vertical = 24.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            }

            // The list is capped at 460 dp and scrolls within that height, with 8 dp between
            // cards.
            LazyColumn(
                modifier = Modifier
                    .heightIn(max = 460.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Cards are keyed by object id, so ids in allObjects must be distinct, because
                // LazyColumn rejects duplicate keys.
                ObjectListBuilder(
                    objects = allObjects,
                    sectionTitle = title,
                    onObjectClick = onObjectSelected
                )
            }
        }
    }
}
