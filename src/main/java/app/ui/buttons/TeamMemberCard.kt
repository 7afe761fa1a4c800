/*
 * Shows one team member as a full-width card row. On the left is a 40 dp avatar tile whose
 * background reflects isActive. In the middle, a column holds the name and phone, plus an "on
 * shift" marker only when currentShiftId is set. A chevron sits at the right. The card sets no
 * click handler of its own, so any interaction comes through the modifier the caller passes.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.team.TeamMemberDto

@Composable
fun TeamMemberCard(
    member: TeamMemberDto,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first and fillMaxWidth is appended, so the card fills the width
    // whatever the caller adds, such as a click handler or outer padding.
    Card(
        modifier = modifier.fillMaxWidth()
    ) {
        // Vertical centering lines up the avatar, the text column and the chevron when the
        // optional shift row makes the column taller.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Avatar
            Surface(
                shape = MaterialTheme.shapes.medium,
                modifier = Modifier.size(40.dp),
                color = if (member.isActive)
                    MaterialTheme.colorScheme.primaryContainer
                else
                    MaterialTheme.colorScheme.errorContainer
            ) {
                // Every member gets the same centered placeholder glyph. Only the tile color
                // differs: primaryContainer when isActive is true and errorContainer when it is
                // false.
                Box(contentAlignment = Alignment.Center) {
                    Text(
                        text = "👤",
                        style = MaterialTheme.typography.titleMedium,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
            
            // The info column after this gap takes weight 1f, so it gets all width left over from
            // the avatar, the gaps and the chevron. That keeps the chevron pinned to the right
            // edge.
            Spacer(modifier = Modifier.width(16.dp))
            
            // Member info
            Column(modifier = Modifier.weight(1f)) {
                // Name and phone are shown as given, with no maxLines or overflow set, so long
                // values wrap and make the card taller.
                Text(
                    text = member.displayName,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyLarge
                )
                
                Text(
                    text = member.phone,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                
                // Any non-null shift id shows the marker, whatever its value. A null id leaves the
                // whole row out, so the card is shorter.
                if (member.currentShiftId != null) {
                    Row(
                        modifier = Modifier.padding(top = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null contentDescription makes accessibility services skip the icon.
                        // The "На смене" text beside it carries the meaning.
                        Icon(
                            Icons.Default.Schedule,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = "На смене",
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.primary
                        )
                    }
                }
            }
            
            // The chevron is drawn only. Nothing in this card reacts to a tap on it.
            Icon(
                Icons.Default.ChevronRight,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
