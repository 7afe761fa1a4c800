/*
 * Renders a small styled label or icon for one list item, with kind choosing which of sixteen
 * layouts to draw and how to read item and tint. item arrives untyped, and each branch casts it to
 * the one type that branch expects, so a caller must pair kind with the matching item or the cast
 * throws. tint is usually a packed colour passed to Color, but kind 1 reads it as a packed size
 * and kind 10 as a day count. Nothing is kept between calls; each invocation rebuilds the content
 * from the three fields.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.m
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.remote.dto.AdminShiftDto
import com.talvitor.work.data.models.EngineerTask
import com.talvitor.work.data.models.F3EarningDto
import com.talvitor.work.data.models.ForemanTeamMemberDto
import com.talvitor.work.data.models.SmartReplyDto
import com.talvitor.work.data.models.SupportTicketStatus
import com.talvitor.work.data.models.TicketPriority
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTaskDto
import com.talvitor.work.data.remote.dto.curator.AllUserDto
import com.talvitor.work.data.remote.dto.driver.DeliveryRequestOutDto
import com.talvitor.work.data.remote.dto.objects.WorkerOnSiteDto
import handle.DefaultHandle
import kotlin.jvm.internal.Lambda

class ItemRowContent(
    val tint: Long,
    val item: Any?,
    val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Takes the same three values with item first and tint second and forwards them to the primary
     * constructor, so both argument orders build an identical instance.
     */
    constructor(item: Any?, tint: Long, kind: Int) : this(tint, item, kind)

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Each branch starts its own chain from this empty Modifier, so padding and size in one
        // branch never carry into another.
        val modifier = Modifier
        when (kind) {
            0 -> {
                Text(
                    text = (item as SmartReplyDto).text,
                    color = Color(tint.toULong()),
                    fontSize = 12.sp,
                )
            }

            1 -> {
                // Here item is the Modifier to apply, not data; with the marker value it reaches
                // DefaultHandle unchanged and no Box is added.
                val handleModifier = item as Modifier
                // tint holds a packed minimum size here; the constant marks an unspecified size
                if (tint != 9205357640488583168L) {
                    // The high 32 bits and the low 32 bits of tint are each reinterpreted as Float
                    // bits and become the two Dp arguments, so tint must be packed the same way.
                    Box(
                        modifier =
                            handleModifier.m(
                                Dp(Float.fromBits((tint shr 32).toInt())),
                                Dp(Float.fromBits(tint.toInt())),
                            ),
                        contentAlignment = Alignment.b,
                    ) {
                        DefaultHandle()
                    }
                } else {
                    DefaultHandle(handleModifier)
                }
            }

            2 -> {
                Text(
                    text = (item as TicketPriority).displayName,
                    modifier = modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    color = Color(tint.toULong()),
                    fontWeight = FontWeight.D,
                    style = MaterialTheme.typography.o,
                )
            }

            3 -> {
                Text(
                    text = (item as SupportTicketStatus).displayName,
                    modifier = modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    color = Color(tint.toULong()),
                    style = MaterialTheme.typography.o,
                )
            }

            4 -> {
                Text(
                    text = (item as F3EarningDto).statusDisplay,
                    modifier = modifier.padding(horizontal = 9.dp, vertical = 3.dp),
                    color = Color(tint.toULong()),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.D,
                )
            }

            5 -> {
                Text(
                    text = (item as ForemanTeamMemberDto).statusLabel,
                    modifier = modifier.padding(horizontal = 7.dp, vertical = 2.dp),
                    color = Color(tint.toULong()),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.D,
                )
            }

            6 -> {
                @Suppress("UNCHECKED_CAST")
                val playing = item as MutableState<Boolean>
                // Reading playing.value during composition subscribes this content to the state,
                // so toggling it swaps the icon and its description (Pause or Play) on the next
                // recomposition.
                Icon(
                    imageVector =
                        if (playing.value) {
                            N.f_2.m()
                        } else {
                            N.h_2.L()
                        },
                    contentDescription = if (playing.value) "Пауза" else "Воспроизвести",
                    modifier = modifier.size(24.dp),
                    tint = Color(tint.toULong()),
                )
            }

            7 -> {
                val f = item as FloatState
                // Only exactly 1.5 keeps its fraction; other speeds are truncated by toInt, so 2.0
                // shows 2×, 1.25 shows 1× and 0.5 shows 0×.
                Text(
                    text =
                        if (f.floatValue == 1.5f) {
                            "1.5×"
                        } else {
                            "${f.floatValue.toInt()}×"
                        },
                    modifier = modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                    color = Color(tint.toULong()),
                    style = MaterialTheme.typography.o,
                )
            }

            8 -> {
                // urgent and high both map to Высокий (High), low maps to Низкий (Low), and any
                // other value falls back to Обычный (Normal).
                Text(
                    text =
                        when ((item as CoordinatorTaskDto).priority) {
                            "urgent", "high" -> "Высокий"
                            "low" -> "Низкий"
                            else -> "Обычный"
                        },
                    modifier = modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                    color = Color(tint.toULong()),
                    fontWeight = FontWeight.B,
                    style = MaterialTheme.typography.o,
                )
            }

            9 -> {
                // Padding comes before size in the chain, so the icon is drawn at 24dp inside an
                // 8dp margin and takes 40dp overall.
                Icon(
                    imageVector = item as ImageVector,
                    contentDescription = null,
                    modifier = modifier.padding(8.dp).size(24.dp),
                    tint = Color(tint.toULong()),
                )
            }

            10 -> {
                // tint here is a number of days, not a colour, so the text keeps its default
                // colour; a tint of 3 yields the name followed by · 3 дн, while Long.MAX_VALUE is
                // shown as ни разу (never).
                Text(
                    text =
                        (item as AllUserDto).displayName + " · " +
                            if (tint == Long.MAX_VALUE) "ни разу" else "$tint дн",
                )
            }

            11 -> {
                // A null item shows an em dash instead of a number; a non-null item must be an Int
                // or the cast fails.
                Text(
                    text = ((item as Int?)?.toString()) ?: "—",
                    modifier = modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    color = Color(tint.toULong()),
                    fontWeight = FontWeight.D,
                    style = MaterialTheme.typography.n,
                )
            }

            12 -> {
                val r = (item as WorkerOnSiteDto).role
                // The roles foreman and coordinator each get their own icon; every other role,
                // unknown ones included, shares the third.
                Icon(
                    imageVector =
                        when (r) {
                            "foreman" -> N.f_2.p()
                            "coordinator" -> N.g_2.s()
                            else -> N.d_2.s()
                        },
                    contentDescription = null,
                    modifier = modifier.padding(10.dp).size(24.dp),
                    tint = Color(tint.toULong()),
                )
            }

            13 -> {
                // Only the exact status active shows the active badge; any other value is shown as
                // finished (завершена).
                Text(
                    if ((item as AdminShiftDto).status == "active") "● активна" else "✓ завершена",
                    modifier = modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    color = Color(tint.toULong()),
                    fontWeight = FontWeight.D,
                    style = MaterialTheme.typography.o,
                )
            }

            14 -> {
                // The priority string is uppercased as given, with no mapping to fixed labels, so
                // whatever value the task carries is shown.
                Text(
                    text = (item as EngineerTask).priority.uppercase(),
                    modifier = modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                    color = Color(tint.toULong()),
                    fontSize = 9.sp,
                    fontWeight = FontWeight.D,
                )
            }

            else -> {
                // Every kind outside 0 to 14, negative ones included, ends here and needs a
                // DeliveryRequestOutDto as item.
                Text(
                    text = (item as DeliveryRequestOutDto).priority.uppercase(),
                    modifier = modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                    color = Color(tint.toULong()),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.D,
                )
            }
        }
    }
}
