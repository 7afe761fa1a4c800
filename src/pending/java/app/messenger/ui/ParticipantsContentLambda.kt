/*
 * Renders the mention picker as a column with one clickable row per entry in mentionCandidates.
 * Each row shows an avatar, the person's name, an optional on-shift line and an @ marker, followed
 * by an indented divider. Tapping a row calls toggleMention on the view model with that candidate.
 * Because participantsState.value is read during composition, the column is redrawn whenever that
 * state changes.
 */
package app.messenger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.util.ComposeUtils
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel

internal class ParticipantsContentLambda(
    private val participantsState: MutableState<ConversationUiState>,
    private val viewModel: ConversationViewModel,
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Rows follow the order of mentionCandidates; an empty list draws an empty column with
            // no dividers.
            participantsState.value.mentionCandidates.forEach { dto ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = { viewModel.toggleMention(dto) })
                        .padding(horizontal = 14.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Avatar colour is keyed by the name, or by the user id when the name is blank
                    ComposeUtils.Avatar(
                        dto.fullName,
                        AvatarPalette.colorFor(dto.fullName.ifBlank { dto.userId }),
                        32.dp,
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    // weight(1f) lets the name column take the width left between the avatar and
                    // the @ marker, so a long name is ellipsized on one line instead of pushing
                    // the marker out of the row.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = dto.fullName,
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 14.5.sp,
                            fontWeight = V0.B_2.C,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        // The second line appears only for candidates flagged onShift, so row
                        // height can differ between candidates.
                        if (dto.onShift) {
                            Text(
                                text = "\u043d\u0430 \u0441\u043c\u0435\u043d\u0435",
                                color = ComposeUtils.statusColor(),
                                fontSize = 11.sp,
                            )
                        }
                    }
                    Text(
                        text = "@",
                        color = AvatarPalette.mentionColor,
                        fontSize = 15.sp,
                        fontWeight = V0.B_2.E,
                    )
                }
                // Start padding of 56.dp lines the divider up with the name text: 14 of row
                // padding, plus 32 of avatar, plus 10 of spacer.
                HorizontalDivider(
                    modifier = Modifier.padding(start = 56.dp),
                    color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f),
                )
            }
        }
    }
}
