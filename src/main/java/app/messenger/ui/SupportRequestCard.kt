/*
 * Renders one support request as a status line and a context-dependent set of action buttons. A
 * status dot, a single status sentence and an optional category label share the top row. The
 * sentence and the buttons depend on whether a bot is handling the request, on the request's
 * closed and solved flags, and on its assignee. The card keeps no state of its own: every action
 * goes out through the onAssign, onConfirm and onCancel callbacks. It changes only when the caller
 * recomposes it with a new request or isBusy value, and while isBusy is true every button is
 * disabled.
 */
package app.messenger.ui

import app.theme.secondaryTextColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.models.SupportRequestDTO

/**
 * backgroundColor tints only the status dot. onConfirm receives true for the affirmative answer
 * and false for the other one. onCancel serves both the bot-mode cancel button and the close
 * button.
 */
@Composable
internal fun SupportRequestCard(
    request: SupportRequestDTO,
    backgroundColor: Color,
    isBotHandling: Boolean,
    isBusy: Boolean,
    onAssign: () -> Unit,
    onConfirm: (Boolean) -> Unit,
    onCancel: () -> Unit,
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp, vertical = 8.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Status indicator dot
            Box(
                modifier = Modifier
                    .size(7.dp)
                    .background(backgroundColor, CircleShape)
            )
            Spacer(modifier = Modifier.width(width = 8.dp))

            // The first matching branch wins, so the order decides the text. Closed beats
            // everything, and the bot branches are checked before the non-bot ones. For example, a
            // bot-handled request that is solved and also has an assigneeName shows the
            // confirmation question, not the assignee line.
            val text = when {
                request.isClosed -> "Обращение закрыто"

                isBotHandling && request.isSolved -> "Ваш вопрос решён?"

                isBotHandling && request.assigneeName != null ->
                    "Подключился ${request.assigneeName}"

                isBotHandling ->
                    "Отвечает робот · куратора подключим, если нужно"

                request.isSolved ->
                    "Ждём подтверждения заявителя"

                // For an unassigned request the waiting suffix appears whenever waitingLabel is
                // non-null, whatever isWaiting says. A label X produces the unassigned text
                // followed by " · ждёт X".
                request.assigneeId == null -> {
                    val waiting = request.waitingLabel?.let { " · ждёт $it" } ?: ""
                    "Обращение ничьё$waiting"
                }

                else -> {
                    // For an assigned request the suffix also needs isWaiting to be true. A null
                    // assigneeName falls back to a generic word, so the line never contains
                    // "null".
                    val waiting = if (request.isWaiting && request.waitingLabel != null) {
                        " · ждёт ${request.waitingLabel}"
                    } else ""
                    val name = request.assigneeName ?: "куратор"
                    "Ведёт $name$waiting"
                }
            }

            // Critical requests use the theme's error color and all others the shared secondary
            // text color, and this applies to every status sentence.
            val colorFill = when {
                request.isCritical -> MaterialTheme.colorScheme.error
                else -> secondaryTextColor()
            }

            // weight(1f) lets the status text take the remaining width, which pushes the category
            // label to the row's end.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = colorFill,
                fontSize = 12.5.sp,
                fontWeight = FontWeight.SemiBold
            )

            // The category label is shown only when no bot is handling the request.
            if (!isBotHandling) {
                request.categoryLabel?.let {
                    Text(
                        text = it,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }


        // The confirmation buttons appear only for a bot-handled request that is marked solved.
        // They pass true or false to onConfirm, which leaves the caller to choose what follows
        // each answer.
        if (isBotHandling && request.isSolved) {
            Spacer(modifier = Modifier.height(6.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Button(
                    onClick = { onConfirm(true) },
                    enabled = !isBusy,
                    colors = ButtonDefaults.buttonColors(containerColor = AvatarPalette.accentColor1),
                    contentPadding = PaddingValues(14.dp, 6.dp)
                ) {
                    Text("Да, спасибо", fontSize = 12.sp)
                }

                OutlinedButton(
                    onClick = { onConfirm(false) },
                    enabled = !isBusy,
                    contentPadding = PaddingValues(14.dp, 6.dp)
                ) {
                    Text("Нет, подключить куратора", fontSize = 12.sp)
                }
            }
        }
        // A bot-handled request that is neither solved nor closed instead gets a small cancel
        // button wired to onCancel.
        if (isBotHandling && !request.isSolved && !request.isClosed) {
            Spacer(modifier = Modifier.height(height = 4.dp))
            TextButton(
                onClick = onCancel,
                enabled = !isBusy,
                contentPadding = PaddingValues(4.dp, 2.dp)
            ) {
                Text("Отменить", fontSize = 11.sp, fontWeight = FontWeight.Medium)
            }
        }
        // Non-bot requests get action buttons only while they are open.
        if (!isBotHandling && !request.isClosed) {
            Spacer(modifier = Modifier.height(height = 6.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {

                // The take-in-work button exists only while assigneeId is null, so once the caller
                // supplies an assignee it disappears.
                if (request.assigneeId == null) {
                    Button(
                        onClick = onAssign,
                        enabled = !isBusy,
                        colors = ButtonDefaults.buttonColors(containerColor = AvatarPalette.accentColor1),
                        contentPadding = PaddingValues(14.dp, 6.dp)
                    ) {

                        Text("Взять в работу", fontSize = 12.sp)
                    }
                }



                // The close button is hidden once the request is solved. In that case confirmation
                // is pending and the status line already says so.
                if (!request.isSolved) {
                    OutlinedButton(
                        onClick = onCancel,
                        enabled = !isBusy,
                        contentPadding = PaddingValues(14.dp, 6.dp)
                    ) {
                        Text("Закрыть", fontSize = 12.sp)
                    }
                }
            }
        }
    }
}
