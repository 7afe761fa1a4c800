/*
 * A single function object that, when invoked with a Composer, calls one of four composables
 * chosen by mode. It casts target to the argument type that composable expects and passes the
 * captured color along. In every branch, the flags passed on are recomputed from the captured
 * changed value.
 */
package app.wallet.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import app.wallet.ui.PayoutCardContent
import app.brigade.BrigadeMemberContainer
import app.tint.TintedContent
import com.talvitor.work.data.models.BrigadeMember
import com.talvitor.work.data.models.ForemanTeamCabinetDto

/** Restart block that re-invokes one of several composables with its captured arguments. */
class ContentDispatchLambda private constructor(
    val mode: Int,
    val color: Color,
    val target: Any?,
    val changed: Int
) : (Composer, Int) -> Unit {

    /**
     * This constructor fixes mode to 1, the TintedContent branch.
     */
    constructor(color: Color, content: (Composer, Int) -> Unit, changed: Int) : this(1, color, content, changed)

    /**
     * The mode is given explicitly here, and target must match the type cast in that mode's
     * branch, or invoke fails at the cast.
     */
    constructor(target: Any?, changed: Int, mode: Int, color: Color) : this(mode, color, target, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Any mode other than 0, 1 or 2 falls through to BrigadeMemberContainer.
        when (mode) {
            0 -> {
                // The lowest bit is set on the captured changed value before updateChangedFlags
                // adjusts it, and the same step repeats in each branch.
                val flags = updateChangedFlags(changed or 1)
                TeamMemberRow(target as ForemanTeamCabinetDto, color, composer, flags)
            }
            1 -> {
                val flags = updateChangedFlags(changed or 1)
                TintedContent(color, target as (Composer, Int) -> Unit, composer, flags)
            }
            2 -> {
                val flags = updateChangedFlags(changed or 1)
                PayoutCardContent(target as () -> Unit, color, composer, flags)
            }
            else -> {
                val flags = updateChangedFlags(changed or 1)
                BrigadeMemberContainer(target as BrigadeMember, color, composer, flags)
            }
        }
    }
}
