package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.models.BrigadeMember

/** The colours of a member's state: idle, pause, on shift, off shift. */
internal val idleColor = Color(0xFFDC2626)
internal val pauseColor = Color(0xFFF59E0B)
internal val workingColor = Color(0xFF16A34A)
internal val offColor = Color(0xFF6B7280)

/** The state colour of [member]; idle wins over pause, pause over on shift. */
internal fun memberColor(member: BrigadeMember): Color = when {
    member.onIdle -> idleColor
    member.onPause -> pauseColor
    member.isOnShift -> workingColor
    else -> offColor
}

/** The brigade's members in four sections: idle, on a break, working, off shift; empty ones are left out. */
internal fun LazyListScope.brigadeMemberSections(
    idle: List<BrigadeMember>,
    paused: List<BrigadeMember>,
    working: List<BrigadeMember>,
    off: List<BrigadeMember>,
) {
    for ((title, color, members) in listOf(
        Triple("ПРОСТОЙ", idleColor, idle),
        Triple("ПЕРЕРЫВ", pauseColor, paused),
        Triple("РАБОТАЮТ", workingColor, working),
        Triple("НЕ НА СМЕНЕ", offColor, off),
    )) {
        if (members.isEmpty()) continue
        item { BrigadeLabelText("$title · ${members.size}", color) }
        items(members, key = { it.userId }) { BrigadeMemberContainer(it, color) }
    }
}

/** A member row: the initial in a tinted circle, the name, the state and, when idle, its reason. */
@Composable
fun BrigadeMemberCard(member: BrigadeMember, modifier: Modifier, color: Color) {
    // Priority is idle, then pause, then on shift, so text and colour always agree.
    val label = when {
        member.onIdle -> "Простой"
        member.onPause -> "Перерыв"
        member.isOnShift -> "На смене"
        else -> "Не на смене"
    }
    Row(modifier = modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier.size(40.dp).background(color.copy(alpha = 0.15f), RoundedCornerShape(20.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = member.fullName.take(1), color = color, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(text = member.fullName, fontWeight = FontWeight.SemiBold)
            Text(text = label, color = color, fontSize = 12.sp)
            member.idleReason?.let { reason ->
                Text(text = "Причина: $reason", color = MaterialTheme.colorScheme.error, fontSize = 11.sp)
            }
        }
    }
}
