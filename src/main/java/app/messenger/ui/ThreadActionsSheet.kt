/*
 * Shows a header with the thread's avatar and name, followed by action rows built from the dto's
 * current flags. Each action passes dto.id to the matching view model call and then sets
 * sheetState to false. The pin and archive rows are always present, with labels flipped by
 * isPinned and isArchived. The read row appears only while something is unread.
 */
package app.messenger.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.filled.Unarchive
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.models.ThreadDTO
import com.talvitor.work.presentation.screens.messenger.ThreadListViewModel

/** Содержимое нижнего листа действий с тредом: закрепление, прочтение и архив. */
@Composable
internal fun ThreadActionsSheet(
    dto: ThreadDTO,
    viewModel: ThreadListViewModel,
    sheetState: MutableState<Boolean>
) {
    Column(modifier = Modifier.padding(bottom = 20.dp)) {
        Row(
            modifier = Modifier.padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Avatar(dto.displayName, avatarSource(dto), 40.dp)
            Spacer(modifier = Modifier.width(12.dp))
            // Limiting the name to one line with an ellipsis stops a long thread name from making
            // the header taller.
            Text(
                text = dto.displayName,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The label offers the opposite of the current state, so a pinned thread shows Открепить.
        val pinText = if (dto.isPinned) "Открепить" else "Закрепить"
        IconLabel(
            icon = Icons.Filled.PushPin,
            label = pinText,
            onClick = {
                viewModel.togglePin(dto.id)
                sheetState.value = false
            })
        // Either counter is enough to show the row. For example, unreadCount 0 with unreadMentions
        // 2 still offers Прочитано.
        if (dto.unreadCount > 0 || dto.unreadMentions > 0) {
            IconLabel(
                icon = Icons.Filled.DoneAll,
                label = "Прочитано",
                onClick = {
                    viewModel.clearUnread(dto.id)
                    sheetState.value = false
                })
        }
        // The icon and the label below both depend on isArchived, so they always name the same
        // action.
        val archiveIcon = if (dto.isArchived) {
            Icons.Filled.Unarchive
        } else {
            Icons.Filled.Archive
        }
        val archiveText = if (dto.isArchived) "Вернуть из архива" else "В архив"
        IconLabel(
            icon = archiveIcon,
            label = archiveText,
            onClick = {
                viewModel.toggleArchive(dto.id)
                sheetState.value = false
            })
    }
}
