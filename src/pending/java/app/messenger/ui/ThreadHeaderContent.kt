/*
 * Draws a conversation's top bar from the current ConversationUiState: a back button that calls
 * onAction, an avatar, a title, a status line, and urgent and expert buttons wired to the view
 * model. The status line depends on the thread kind. Group threads show an on-shift or member
 * count plus a typing hint, support threads show typing or a fixed note, and direct threads
 * describe the other participant's presence or how long ago they were seen. Reading
 * stateFlow.value in composition makes the header recompose whenever that state changes.
 */
package app.messenger.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.UserAvatar
import app.ui.components.threadAvatarUrl
import app.ui.components.typingIndicatorColor
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel
import java.time.Duration
import java.time.OffsetDateTime

@Composable
fun ThreadHeaderContent(
    onAction: () -> Unit,
    stateFlow: State<ConversationUiState>,
    currentUserId: String,
    viewModel: ConversationViewModel,
) {
    val state = stateFlow.value
    val thread = state.thread
    val typing = state.typingUserName

    Row(
        modifier = z0.c_2.M(Modifier.fillMaxWidth())
            .padding(horizontal = 4.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Back button
        IconButton(onClick = { onAction() }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }

        // While the thread is still null no avatar is drawn, but the spacer below is always added.
        if (thread != null) {
            if (thread.isSupport) {
                SupportAvatar(42)
            } else {
                UserAvatar(thread.displayName, threadAvatarUrl(thread), 42)
            }
        }

        Spacer(modifier = Modifier.width(9.dp))

        // Title + subtitle
        Column(modifier = Modifier.weight(1f)) {
            // The title falls back to "Чат" until the thread loads. Support threads take their
            // title from supportThreadTitle, which is given the viewer's id.
            Text(
                text = thread?.let { t ->
                    if (t.isSupport) supportThreadTitle(t, currentUserId) else t.displayName
                } ?: "Чат",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            val participantCount = thread?.participants?.size ?: 0
            // A group with an empty participant list gets no subtitle. A group is checked before
            // support, so a support thread of type "group" takes this branch.
            if (thread?.type == "group" && participantCount > 0) {
                val onShiftCount = thread?.participants?.count { it.onShift } ?: 0
                Row {
                    // The on-shift count replaces the member count: of 3 members with 1 on shift,
                    // the line shows "1 на смене"; with none on shift, it shows "3 участников".
                    if (onShiftCount > 0) {
                        Text(
                            text = "$onShiftCount на смене",
                            color = HeaderActiveColor,
                            fontSize = 12.5.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    } else {
                        Text(
                            text = "$participantCount участников",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 12.5.sp,
                        )
                    }
                    if (typing != null) {
                        // Only the first word of the typing user's name is shown
                        val firstName = typing.split(" ").firstOrNull()
                        // The hint follows in the same row after a separator, so "Анна Петрова"
                        // typing renders " · Анна печатает…".
                        Text(
                            text = " · ${firstName ?: typing} печатает…",
                            color = typingIndicatorColor(),
                            fontSize = 12.5.sp,
                            fontStyle = FontStyle.Italic,
                            fontWeight = FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            } else if (thread?.isSupport == true) {
                Text(
                    text = if (typing != null) "печатает…" else "Первым отвечает AI · куратора подключим, если нужно",
                    color = if (typing != null) typingIndicatorColor() else MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.5.sp,
                    fontStyle = if (typing != null) FontStyle.Italic else FontStyle.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            } else if (thread?.type == "direct") {
                // The other party is the first participant whose id differs from the viewer's. It
                // is null when every participant is the viewer.
                val other = thread?.participants?.firstOrNull { p -> p.userId != currentUserId }
                val subtitle = if (typing != null) {
                    "печатает…"
                } else {
                    // Priority is typing, then on shift, then online, then last seen. A missing
                    // lastSeen leaves the subtitle null, and then no Text is drawn.
                    when {
                        other?.onShift == true -> "на смене"
                        other?.isOnline == true -> "в сети"
                        else -> other?.lastSeen?.let { ls ->
                            try {
                                // lastSeen must parse as an ISO-8601 offset timestamp. A parse
                                // failure yields an empty string, which still draws an empty Text.
                                val m = Duration.between(
                                    OffsetDateTime.parse(ls),
                                    OffsetDateTime.now(),
                                )
                                val mins = m.toMinutes()
                                // Division truncates: 59 minutes shows "59 мин", 125 shows "2 ч"
                                // and 3000 shows "2 дн". A future timestamp gives negative minutes
                                // and shows "только что".
                                when {
                                    mins < 1 -> "только что"
                                    mins < 60 -> "был(а) ${mins} мин назад"
                                    mins < 1440 -> "был(а) ${mins / 60} ч назад"
                                    else -> "был(а) ${mins / 1440} дн назад"
                                }
                            } catch (e: Exception) {
                                ""
                            }
                        }
                    }
                }
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = when {
                            typing != null -> HeaderAccentColor
                            other?.onShift == true -> HeaderAccentColor
                            other?.isOnline == true -> HeaderActiveColor
                            else -> MaterialTheme.colorScheme.onSurfaceVariant
                        },
                        fontSize = 12.5.sp,
                        fontStyle = if (typing != null) FontStyle.Italic else FontStyle.Normal,
                        fontWeight = if (typing == null && other?.isOnline != true && other?.onShift != true) {
                            FontWeight.Normal
                        } else {
                            FontWeight.SemiBold
                        },
                    )
                }
            }
        }

        // Both action icons receive the same state holder as the header; clicks go straight to the
        // view model without checking the thread.
        IconButton(onClick = { viewModel.markUrgent() }) {
            UrgentActionIcon(stateFlow)
        }
        IconButton(onClick = { viewModel.sendToExpert() }) {
            ExpertActionIcon(stateFlow)
        }
    }
}
