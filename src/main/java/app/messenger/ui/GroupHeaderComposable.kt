/*
 * Renders a group header row from a TopicsUiState snapshot: an icon button that calls onAction, an
 * initials avatar, and a column with the thread name. When participants exist, the column also
 * shows their count plus an optional on-shift count. Because headerState.value is read here, any
 * change to that state recomposes the whole row.
 */
package app.messenger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.util.InitialsAvatar
import app.ui.util.ComposeUiHelpers

/** Шапка: кнопка, аватар группы, название и счётчики участников. */
@Composable
internal fun GroupHeaderComposable(onAction: () -> Unit, headerState: State<TopicsUiState>) {
    val s = headerState.value
    Row(
        modifier =
            ComposeUiHelpers.withPaddingVariant5(Modifier.fillMaxWidth())
                .padding(horizontal = 6.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onAction, content = CyraFenUiState.iconButtonContent)
        // A blank or whitespace-only thread name falls back to the same default label the title
        // uses, so the avatar initials and the title stay consistent.
        InitialsAvatar(s.threadName.ifBlank { "Беседа" }, AvatarPalette.tealPalette, 42f)
        Spacer(Modifier.width(10.dp))
        // weight(1f) gives the text column the width left after the button and avatar, so a long
        // single-line title is ellipsized rather than overflowing the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = s.threadName.ifBlank { "Беседа" },
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The counts line is hidden when participantsCount is zero or less; for example, 12
            // participants with 0 on shift shows only "12 участников".
            if (s.participantsCount > 0) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "${s.participantsCount} участников",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 12.5.sp
                    )
                    // Because it is nested inside the participant check, the on-shift suffix never
                    // shows when participantsCount is zero.
                    if (s.onShiftCount > 0) {
                        Text(
                            text = " · ${s.onShiftCount} на смене",
                            color = AvatarPalette.accentColor3,
                            fontSize = 12.5.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            }
        }
    }
}
