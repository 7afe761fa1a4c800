/*
 * Draws one participant row: a round avatar, the name with an optional self marker and admin
 * badge, an optional subtitle, and a trailing remove button. The avatar, badge and button contents
 * come from shared lambdas in ParticipantComposableLambdas, so this file only lays them out. The
 * caller decides which row is the current user and what removal does through isSelf and onRemove.
 */
package app.messenger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.models.ParticipantDTO

/**
 * Stateless. Every visual choice depends only on the arguments and the current MaterialTheme, and
 * removal is left entirely to the caller's callback.
 */
@Composable
public fun ParticipantItem(
    isSelf: Boolean,
    onRemove: () -> Unit,
    subtitle: String,
    participant: ParticipantDTO
) {
    val typography = MaterialTheme.typography
    val colors = MaterialTheme.colorScheme

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Round avatar
        Surface(
            modifier = Modifier.size(44.dp),
            shape = CircleShape,
            color = colors.primaryContainer,
            content = ParticipantComposableLambdas.AvatarContent
        )
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column all the width left after the avatar and the optional
        // button, so a long name is cut short instead of pushing the button off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The name is held to one line with an ellipsis, which keeps the row at a steady
                // height whatever its length.
                Text(
                    text = participant.fullName,
                    style = typography.bodyMedium,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                if (isSelf) {
                    Spacer(Modifier.width(6.dp))
                    // This literal label marks the current user's own row and uses the accent
                    // color rather than the theme's muted color.
                    Text("(Вы)", style = typography.bodySmall, color = MessengerAccent)
                }
                // An exact, case-sensitive match, so only the role string "admin" gets the badge
                // and any other spelling or role shows none.
                if (participant.role == "admin") {
                    Spacer(Modifier.width(6.dp))
                    Surface(
                        shape = RoundedCornerShape(4.dp),
                        color = MessengerAccent.copy(alpha = 0.1f),
                        content = ParticipantComposableLambdas.AdminBadgeContent
                    )
                }
            }
            // isNotBlank also hides whitespace-only subtitles, so an empty second line never adds
            // height to the row.
            if (subtitle.isNotBlank()) {
                Text(
                    text = subtitle,
                    style = typography.bodySmall,
                    color = colors.onSurfaceVariant
                )
            }
        }
        // The user's own row offers no remove action, and any other participant's row calls
        // onRemove when tapped.
        if (!isSelf) {
            IconButton(onClick = onRemove, content = ParticipantComposableLambdas.RemoveButtonContent)
        }
    }
}
