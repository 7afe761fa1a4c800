/*
 * Shows the other chats as a height-capped scrolling list, or an error text when the list is
 * empty. The threads, view model, message and menu state pass unchanged to
 * ConversationListContent, which supplies the items. This composable only chooses between the two
 * branches.
 */
package app.messenger.ui

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.data.models.ThreadDTO
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel

@Composable
private fun ThreadListContent(
    threads: MutableState<List<ThreadDTO>>,
    vm: ConversationViewModel,
    msg: MessengerMessageDTO,
    showMenu: MutableState<ThreadDTO?>
) {
    if (threads.value.isEmpty()) {
        Text(
            "Других чатов нет либо список не загрузился. Проверьте связь и попробуйте снова.",
            style = MaterialTheme.typography.bodyMedium,
        )
    } else {
        // The 380dp cap makes a long list scroll inside its space instead of growing.
        LazyColumn(
            modifier = Modifier
                .heightIn(max = 380.dp)
        ) {
            ConversationListContent(
                threads,
                vm,
                msg,
                showMenu
            )
        }
    }
}
