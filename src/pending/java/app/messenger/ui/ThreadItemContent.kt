/*
 * Draws one incoming chat request as a card: an avatar with the sender's name and a role-and-date
 * subtitle, a preview of the request message, then accept and reject buttons and a note on
 * rejection. The caller owns the outcome: the buttons only invoke onApprove or onReject. While
 * processing is true, both buttons are disabled and the accept button shows ButtonLambda instead
 * of its label.
 */
package app.messenger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import app.ui.buttons.ButtonLambda
import app.work.repository.ChatRequestDto
import kotlin.collections.listOfNotNull

@Composable
fun ThreadItemContent(item: ChatRequestDto, processing: Boolean, onApprove: () -> Unit, onReject: () -> Unit) {
    Column(modifier = Modifier.padding(16.dp)) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // The palette key falls back to the sender's id when the name is blank; the avatar
            // itself still receives the raw name.
            InitialsAvatar(item.fromUserName, palette = paletteFor(item.fromUserName.ifBlank { item.fromUserId }), 46.dp)
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
                // A blank name is shown as a fixed placeholder label.
                Text(item.fromUserName.ifBlank { "Без имени" }, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.5.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // Each part is dropped when blank, so the subtitle reads "role · date", just one
                // of them, or nothing, and never has a stray separator.
                Text(listOfNotNull(roleLabel(item.fromUserRole).takeIf { it.isNotBlank() }, formatRelativeDate(item.createdAt).takeIf { it.isNotBlank() }).joinToString(" · "), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
            }
        }
        Spacer(Modifier.height(12.dp))
        Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp), color = MaterialTheme.colorScheme.surfaceContainerHigh) {
            ChatRequestMessagePreview(item)
        }
        Spacer(Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // While processing is true, neither callback can fire from a tap, so a request cannot
            // be accepted and rejected at once from this card.
            Button(onClick = onApprove, enabled = !processing, colors = ButtonDefaults.buttonColors(containerColor = AccentBlue), modifier = Modifier.weight(1f)) { if (processing) ButtonLambda(20) else Text("Принять") }
            OutlinedButton(onClick = onReject, enabled = !processing, modifier = Modifier.weight(1f)) { Text("Отклонить") }
        }
        // The note warns that a rejected sender cannot write to this user again.
        Text("После отклонения человек не сможет написать вам повторно.", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.5.sp, modifier = Modifier.padding(top = 8.dp))
    }
}
