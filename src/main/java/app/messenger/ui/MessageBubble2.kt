/*
 * Builds the action menu for one message: a row of four quick reactions above full-width text
 * buttons. Each tap only calls a callback passed in, so the composable holds no state of its own.
 * Which buttons appear depends on the outgoing flag, canEdit, the message type and whether text or
 * a transcript exists.
 */
package app.messenger.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Favorite
import androidx.compose.material.icons.outlined.LocalFireDepartment
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.models.MessengerMessageDTO

@Composable
private fun MessageBubble2(
    onReply: () -> Unit,
    isOutgoing: Boolean,
    canEdit: Boolean,
    message: MessengerMessageDTO,
    onEdit: () -> Unit,
    onCopy: () -> Unit,
    onPin: () -> Unit,
    onForward: () -> Unit,
    onCreateTask: () -> Unit,
    onDelete: () -> Unit,
    onReactionToggle: (String) -> Unit,
) {
    Column {
        // Quick reactions; the ones already set by the current user are highlighted
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 6.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // Each key is both the value sent to onReactionToggle and the icon's content
            // description, and it must match the keys stored in message.reactions.
            listOf(
                "thumbs_up" to Icons.Outlined.ThumbUp,
                "heart" to Icons.Outlined.Favorite,
                "check" to Icons.Outlined.Check,
                "fire" to Icons.Outlined.LocalFireDepartment,
            ).forEach { (reaction, icon) ->
                val isMine = message.reactions.any { it.reaction == reaction && it.mine }
                // A chip is highlighted only if an entry has this key and its mine flag set, so
                // another user's reaction of the same kind leaves it plain. Highlighted chips get
                // the accent gradient with a white icon, and the others get a 10% alpha accent
                // fill.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(
                            if (isMine) Brush.linearGradient(MessengerAccentGradient)
                            else SolidColor(MessengerAccent.copy(alpha = 0.1f))
                        )
                        .clickable { onReactionToggle(reaction) },
                ) {
                    Icon(
                        imageVector = icon,
                        contentDescription = reaction,
                        modifier = Modifier.padding(9.dp).size(22.dp),
                        tint = if (isMine) Color.White else MessengerAccent,
                    )
                }
            }
        }

        // Reply, pin and forward are shown for every message, with no condition.
        TextButton(onClick = onReply, modifier = Modifier.fillMaxWidth()) {
            Text(text = "Ответить")
        }
        // Editing needs all three: an outgoing message, canEdit, and a type other than "deleted".
        if (isOutgoing && canEdit && message.messageType != "deleted") {
            TextButton(onClick = onEdit, modifier = Modifier.fillMaxWidth()) {
                Text(text = "Редактировать")
            }
        }
        // Copy needs non-whitespace text, so a voice message that has only a transcript gets no
        // copy button.
        if (!message.text.isNullOrBlank()) {
            TextButton(onClick = onCopy, modifier = Modifier.fillMaxWidth()) {
                Text(text = "Копировать")
            }
        }
        TextButton(onClick = onPin, modifier = Modifier.fillMaxWidth()) {
            Text(text = "Закрепить")
        }
        TextButton(onClick = onForward, modifier = Modifier.fillMaxWidth()) {
            Text(text = "Переслать")
        }
        // Offered only for incoming messages with non-blank text or transcript, the same test
        // MessageActionHandler applies before it creates a task.
        if (!isOutgoing && (!message.text.isNullOrBlank() || !message.transcript.isNullOrBlank())) {
            TextButton(onClick = onCreateTask, modifier = Modifier.fillMaxWidth()) {
                Text(text = "Создать задачу")
            }
        }
        // Delete is limited to outgoing messages and uses the theme's error color; unlike edit, it
        // still shows for messages typed "deleted".
        if (isOutgoing) {
            TextButton(
                onClick = onDelete,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
            ) {
                Text(text = "Удалить")
            }
        }
    }
}
