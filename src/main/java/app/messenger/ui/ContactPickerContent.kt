/*
 * Renders a contact picker: a tappable create-group card, a search field bound to the caller's
 * searchQuery state, then one of three bodies chosen from the two lists passed in. No filtering
 * happens here. filteredContacts is used as given, and the only thing written back is what the
 * user types into searchQuery.
 */
package app.messenger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ContactPickerContent(
    onCreateGroup: () -> Unit,
    contacts: List<MessengerContactDTO>,
    filteredContacts: List<MessengerContactDTO>,
    searchQuery: MutableState<String>,
    selectedIds: List<String>,
    memberIds: List<String>,
    onToggleContact: (MessengerContactDTO) -> Unit,
) {
    Column {
        // The whole rounded card is the click target for onCreateGroup.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onCreateGroup),
            shape = RoundedCornerShape(14.dp),
            color = AccentColor.copy(alpha = 0.1f),
        ) {
            Text(
                text = "Создать группу",
                modifier = Modifier.padding(16.dp),
            )
        }
        Spacer(Modifier.height(12.dp))
        // Each keystroke replaces searchQuery.value, which recomposes this function and anything
        // else reading that state.
        SearchField(
            value = searchQuery.value,
            onValueChange = { searchQuery.value = it },
            placeholder = "Имя, телефон или роль",
        )
        Spacer(Modifier.height(10.dp))

        // Branch order matters: an empty contacts list shows the loading text even when a query is
        // typed. For example, contacts=[] and filteredContacts=[] gives loading, not the not-found
        // message.
        when {
            // Nothing loaded yet
            contacts.isEmpty() -> {
                Text(
                    text = "Загрузка контактов...",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            // Reached only when contacts has entries but none are in filteredContacts, for example
            // 12 contacts and a query matching none of them.
            filteredContacts.isEmpty() -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 26.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "Никого не найдено",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }

            else -> {
                // Caps the list at 420 dp, so long results scroll inside the picker instead of
                // stretching the Column.
                LazyColumn(
                    modifier = Modifier.heightIn(max = 420.dp),
                ) {
                    // searchQuery is handed on as the state object itself, together with both id
                    // lists and the toggle callback.
                    contactPickerItems(selectedIds, memberIds, filteredContacts, searchQuery, onToggleContact)
                }
            }
        }
    }
}
