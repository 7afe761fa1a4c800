/*
 * Builds a pill-shaped profile bar and the small status controls drawn inside it. ProfileSection
 * turns the offline view model's state into Compose state and hands it, with the selection and
 * click callbacks, to ChatItem as the content of a rounded Surface. StatusChip draws one
 * navigation entry that widens to show its label when online is true. StatusText picks a ring
 * color and a spoken description from a ComposeUiHelpers value and draws them through StatusLabel.
 * Both StatusChip and StatusText wrap their content in a BadgedBox when a count is positive.
 */
package app.curator.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.util.ComposeUiHelpers
import com.talvitor.work.presentation.components.OfflineChipViewModel
import app.ui.util.F

@Composable
internal fun ProfileSection(
    items: List<Any?>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    onMenu: () -> Unit,
    initials: String,
    onProfile: () -> Unit,
    modifier: Modifier = Modifier,
    model: OfflineChipViewModel = hiltViewModel(),
) {
    // The State object is passed on instead of its current value, so the read, and the
    // recomposition when it changes, happen inside ChatItem.
    val offlineState = model.state.collectAsState()
    Row(
        modifier
            .fillMaxWidth()
            .F()
            .padding(horizontal = 12.dp, vertical = 10.dp),
    ) {
        // Compose scales corner sizes down to fit the shape, so a 999 dp radius gives fully round
        // ends at any height. clip = false lets the 12 dp shadow spread outside the shape.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(12.dp, RoundedCornerShape(999.dp), clip = false),
            shape = RoundedCornerShape(999.dp),
            color = MaterialTheme.colorScheme.surface,
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.6f)),
            content = ChatItem(items, onMenu, initials, onProfile, selectedIndex, onSelect, offlineState),
        )
    }
}

@Composable
internal fun StatusLabel(text: String, color: Color, label: String, onClick: () -> Unit) {
    // Modifier order builds the ring: clip to a circle, draw a 2.5 dp border, inset 3 dp, then
    // clip again so the fill is round. The filled inner circle is 38 - 2 × 3 = 32 dp across. The
    // semantics label gives screen readers the description, not just the short text.
    Row(
        modifier = Modifier
            .size(38.dp)
            .clip(CircleShape)
            .border(2.5.dp, color, CircleShape)
            .padding(3.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.primaryContainer)
            .clickable(onClick = onClick)
            .semantics { contentDescription = label },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
        )
    }
}


@Composable
internal fun StatusChip(group: CuratorNavItem, online: Boolean, onClick: () -> Unit) {
    val chipColor = if (online) MaterialTheme.colorScheme.primary else Color.Transparent
    val contentColor = if (online) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant
    // animateContentSize comes first so it measures the whole chip. With a damping ratio of 1, the
    // width animates without overshoot when the label appears or disappears and the padding
    // switches between 14 and 11 dp.
    Row(
        modifier = Modifier
            .animateContentSize(spring(dampingRatio = 1f, stiffness = 400f))
            .height(38.dp)
            .clip(RoundedCornerShape(999.dp))
            .background(chipColor)
            .clickable(onClick = onClick)
            .padding(horizontal = if (online) 14.dp else 11.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // BadgeSlot with kind 1 draws an error-colored Badge whose count is capped, so a navBadge
        // of 150 shows as 99+.
        if (group.navBadge > 0) {
            BadgedBox(badge = BadgeSlot(group, 1)) {
                Icon(group.navIcon, group.navLabel, Modifier.size(20.dp), tint = contentColor)
            }
        } else {
            Icon(group.navIcon, group.navLabel, Modifier.size(20.dp), tint = contentColor)
        }
        if (online) {
            Spacer(Modifier.width(7.dp))
            Text(
                text = group.navLabel,
                color = contentColor,
                fontSize = 12.5.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
            )
        }
    }
}

@Composable
internal fun StatusText(text: String, kind: ComposeUiHelpers, count: Int, onClick: () -> Unit) {
    // Colors follow ordinal position, so reordering ComposeUiHelpers changes them. Ordinals 1 and
    // 3 share tertiary, and any ordinal above 3 throws.
    var ringColor = when (kind.ordinal) {
        0 -> MaterialTheme.colorScheme.primary
        1 -> MaterialTheme.colorScheme.tertiary
        2 -> MaterialTheme.colorScheme.error
        3 -> MaterialTheme.colorScheme.tertiary
        else -> throw NoWhenBranchMatchedException()
    }
    // Whatever ordinal ONLINE has, this check forces its ring to primary after the table above.
    if (kind == ComposeUiHelpers.ONLINE) {
        ringColor = MaterialTheme.colorScheme.primary
    }
    // Only the ordinal 1 description embeds count. The same ordinal rule and exception apply as
    // above.
    val description = when (kind.ordinal) {
        0 -> "\u041f\u0440\u043e\u0444\u0438\u043b\u044c, \u0441\u0432\u044f\u0437\u044c \u0435\u0441\u0442\u044c"
        1 -> "\u041f\u0440\u043e\u0444\u0438\u043b\u044c, \u0432 \u043e\u0447\u0435\u0440\u0435\u0434\u0438 $count"
        2 -> "\u041f\u0440\u043e\u0444\u0438\u043b\u044c, \u043d\u0435\u0442 \u0441\u0432\u044f\u0437\u0438"
        3 -> "\u041f\u0440\u043e\u0444\u0438\u043b\u044c, \u0438\u0434\u0451\u0442 \u0441\u0438\u043d\u0445\u0440\u043e\u043d\u0438\u0437\u0430\u0446\u0438\u044f"
        else -> throw NoWhenBranchMatchedException()
    }
    // Unlike BadgeSlot, this badge has no cap, so a count of 120 shows as 120. A count of zero or
    // less draws the plain label.
    if (count > 0) {
        BadgedBox(badge = { Badge { Text(count.toString()) } }) {
            StatusLabel(text, ringColor, description, onClick)
        }
    } else {
        StatusLabel(text, ringColor, description, onClick)
    }
}
