/*
 * Draws one search-result card for a hero: an initials avatar, the name, a role and phone line,
 * and an on-shift dot. Below that come either live shift details or a summary of the last shift. A
 * row of three equal-width buttons ends the card. The card holds no state of its own. Every value
 * comes from the SearchHeroDto on each recomposition, and each button calls back to the caller.
 */
package app.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui2.formatShortDate
import app.ui2.formatDuration
import app.ui2.roleLabel
import app.ui2.breakStatusLabel
import com.talvitor.work.data.remote.dto.search.SearchHeroDto

/**
 * Holds the hero and callbacks passed in at construction, so the card redraws only when a new
 * instance is composed. context is used only by the photos button.
 */
class SearchHeroCard(
    private val hero: SearchHeroDto,
    private val onOpenProfile: () -> Unit,
    private val onOpenShift: () -> Unit,
    private val onOpenPhotos: () -> Unit,
    private val context: Context,
) {
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier.padding(16.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.primaryContainer),
                    contentAlignment = Alignment.Center,
                ) {
                    // Initials: upper-cased first letters of at most two words of the name
                    val initials = hero.name.split(" ")
                        .mapNotNull { it.firstOrNull()?.uppercase() }
                        .take(2)
                        .joinToString("")
                    Text(
                        text = initials,
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
                Spacer(Modifier.width(12.dp))
                // weight(1f) gives the name block all width left over after the 44 dp avatar, the
                // 12 dp spacer and the 14 dp dot, so long names never push the dot off the card.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = hero.name,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // listOfNotNull drops whichever part is null. With a role label and a null
                    // phone only the label shows, and with both null the line is empty but still
                    // takes space.
                    Text(
                        text = listOfNotNull(roleLabel(hero.role), hero.phone).joinToString(" \u00b7 "),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                Icon(
                    imageVector = Icons.Filled.Circle,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = if (hero.onShift) Color(0xFF34C759) else MaterialTheme.colorScheme.outlineVariant,
                )
            }
            Spacer(Modifier.height(10.dp))
            // Copying into a local lets the null check below smart-cast shift to non-null, which a
            // property of another class may not allow.
            val shift = hero.shift
            // Live details need both the flag and the data. A hero marked on shift whose shift is
            // null falls through to the last-shift branch.
            if (hero.onShift && shift != null) {
                val shiftLine = buildString {
                    // The elapsed seconds are turned into text by formatDuration. The object name
                    // is appended after a middle dot only when present.
                    append("\u041d\u0430 \u0441\u043c\u0435\u043d\u0435 " + formatDuration(shift.elapsedSeconds))
                    val objectName = shift.objectName
                    if (objectName != null) {
                        append(" \u00b7 " + objectName)
                    }
                }
                Text(
                    text = shiftLine,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // No line is drawn when breakStatusLabel returns null; the "idle" state is drawn
                // bold in the error colour.
                val stateLabel = breakStatusLabel(shift.state, shift.stateSince)
                if (stateLabel != null) {
                    Spacer(Modifier.height(2.dp))
                    Text(
                        text = stateLabel,
                        color = if (shift.state == "idle") MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = if (shift.state == "idle") FontWeight.Bold else FontWeight.Normal,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                Spacer(Modifier.height(2.dp))
                val photosLine = buildString {
                    append("\u0424\u043e\u0442\u043e \u0437\u0430 \u0441\u043c\u0435\u043d\u0443: " + shift.photosCount)
                    // The earnings part appears only for a positive amount and is truncated, not
                    // rounded, by toInt(). For example, 1250.9 shows as 1250 and 0.0 adds nothing.
                    if (shift.earnedToday > 0.0) {
                        append(" \u00b7 " + shift.earnedToday.toInt() + " \u20bd \u0437\u0430 \u0441\u0435\u0433\u043e\u0434\u043d\u044f")
                    }
                }
                Text(
                    text = photosLine,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                // Warning label shown only when the DTO's noPhoto3h flag is set. It is drawn bold
                // in the error colour.
                if (shift.noPhoto3h) {
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = "\u041d\u0435\u0442 \u0444\u043e\u0442\u043e 3\u0447+",
                        color = MaterialTheme.colorScheme.error,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            } else {
                // Reached when the hero is off shift or has no shift data. It shows the last shift
                // if there is one, or else a fixed label.
                val lastShift = hero.lastShift
                if (lastShift != null) {
                    val lastShiftLine = buildString {
                        append("\u041f\u043e\u0441\u043b\u0435\u0434\u043d\u044f\u044f \u0441\u043c\u0435\u043d\u0430: " + formatShortDate(lastShift.date))
                        val durationHours = lastShift.durationHours
                        if (durationHours != null) {
                            // %.1f keeps one decimal and uses the default locale's decimal
                            // separator. For example, 8.0 becomes "8.0", or "8,0" under a comma
                            // locale.
                            append(" \u00b7 %.1f \u0447".format(durationHours))
                        }
                        val objectName = lastShift.objectName
                        if (objectName != null) {
                            append(" \u00b7 " + objectName)
                        }
                    }
                    Text(
                        text = lastShiftLine,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Spacer(Modifier.height(2.dp))
                    Text(
                        text = "\u0424\u043e\u0442\u043e: " + lastShift.photosCount,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                } else {
                    Text(
                        text = "\u0421\u043c\u0435\u043d \u0435\u0449\u0451 \u043d\u0435 \u0431\u044b\u043b\u043e",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // The stale warning depends only on hero.stale, so it can appear under either the
                // last-shift summary or the no-shifts label.
                if (hero.stale) {
                    Spacer(Modifier.height(4.dp))
                    val daysSinceLastShift = hero.daysSinceLastShift
                    // The day count is added after a middle dot only when known. When it is null
                    // the suffix is empty and the base label shows alone.
                    val text = if (daysSinceLastShift != null) {
                        " \u00b7 " + daysSinceLastShift + " \u0434\u043d."
                    } else {
                        ""
                    }
                    Text(
                        text = "\u0414\u0430\u0432\u043d\u043e \u043d\u0435 \u0432\u044b\u0445\u043e\u0434\u0438\u043b" + text,
                        color = MaterialTheme.colorScheme.error,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
            Spacer(Modifier.height(12.dp))
            // All three buttons have weight 1f, so they split the row width equally with 8 dp
            // gaps.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(
                    onClick = { openHeroPhotos(hero, onOpenPhotos, context) },
                    modifier = Modifier.weight(1f),
                ) {
                    PhotosButtonLabel()
                }
                // Profile and shift buttons pass their callbacks straight through with no extra
                // arguments, so the caller must already know which hero they are for.
                Button(
                    onClick = onOpenProfile,
                    modifier = Modifier.weight(1f),
                ) {
                    ProfileButtonLabel()
                }
                Button(
                    onClick = onOpenShift,
                    modifier = Modifier.weight(1f),
                ) {
                    ShiftButtonLabel()
                }
            }
        }
    }
}
