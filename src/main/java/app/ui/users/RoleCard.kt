/*
 * Draws one role option as a single row: a tinted emoji tile, the role title with an optional
 * approval badge above a short description, and a selection indicator at the end. The role, its
 * accent color, the selected flag and the approval flag all come in through the constructor, so
 * each recomposition with new values means a new instance. The caller supplies the enclosing
 * column scope when invoking the card.
 */
package app.ui.users

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.util.ComposeUiHelpers
import com.talvitor.work.data.models.UserRole

/**
 * containerColor sets both the faint tile background and the solid selected circle, so one accent
 * color ties the tile and the indicator together.
 */
class RoleCard(private val containerColor: Color, private val selected: Boolean, private val role: UserRole, private val needsApproval: Boolean) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            // The 48dp tile uses the accent color at 15% alpha, so a strong color still reads as a
            // pale backdrop behind the emoji.
            Box(modifier = Modifier.size(48.dp).background(containerColor.copy(alpha = 0.15f), RoundedCornerShape(12.dp)), contentAlignment = Alignment.Center) {
                Text(text = role.emoji, fontSize = 24.sp)
            }
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text column all the width left after the 48dp tile, the 12dp
            // spacer and the 24dp indicator. Long text then wraps or gets cut instead of pushing
            // the indicator off the row.
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(role.title, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                    // The badge and its 6dp gap are added only when needsApproval is true, so
                    // cards without it keep the title flush.
                    if (needsApproval) {
                        Spacer(Modifier.width(6.dp))
                        // RoundedCornerShape(50) is a percentage, so the badge ends are fully
                        // round and it reads as a pill.
                        Box(modifier = Modifier.background(Color(0xFFFEF3C7), RoundedCornerShape(50)).padding(horizontal = 6.dp, vertical = 1.dp)) {
                            Text("\uD83D\uDD12 нужно одобрение", color = Color(0xFF92400E), fontSize = 9.sp, fontWeight = FontWeight.SemiBold)
                        }
                    }
                }
                // The description is capped at two lines and ends in an ellipsis, which keeps
                // every card close to the same height.
                Text(role.description, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
            // Both branches draw a 24dp circle, so toggling selection changes only the fill and
            // the icon, not the row layout.
            if (selected)
                Box(modifier = Modifier.size(24.dp).background(containerColor, RoundedCornerShape(12.dp)), contentAlignment = Alignment.Center) {
                    Icon(ComposeUiHelpers.selectedIcon(), null, modifier = Modifier.size(16.dp), tint = Color.White)
                }
            else {
                // Empty circle in place of the check mark
                Box(modifier = Modifier.size(24.dp).background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp)))
            }
        }
    }
}
