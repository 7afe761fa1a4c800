/*
 * Forwards stored arguments to one of seven composables when invoked with a composer, the target
 * picked by kind. Each public constructor routes its parameters into the private one. Two of them
 * take kind explicitly and differ only in argument order, while the others fix kind at 4 or 1.
 * Invoke casts first, second and third to the chosen target's parameter types, so a kind must be
 * paired with arguments of matching types.
 */
package app.navigation2

import app.cabinet.RoleSwitcherState
import app.screens2.WorkerShiftComposables
import app.cyrafen.ui.ShiftScreen
import app.toolkit.ToolKitItemRow
import app.ui.components.StatusComponentsKt
import app.ui.components.StatusStyle
import app.work.repository.CabinetNode
import curator.userdetail.CuratorUserDetailComposablesKt
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitItemDto
import com.talvitor.work.presentation.screens.curator.userdetail.CuratorUserDetailViewModel
import com.talvitor.work.presentation.screens.profile.ProfileViewModel
import kotlin.jvm.internal.Lambda

/** Composable call that forwards its stored arguments to one of several screens, chosen by [kind]. */
class ScreenContent : Lambda<Unit>, (W.o_2?, Int) -> Unit {

    val kind: Int
    val first: Any?
    val flag: Boolean
    val second: Any?
    val changed: Int
    val onAction: (() -> Unit)?
    val third: Any?
    val changedFlags: Int

    private constructor(
        kind: Int,
        first: Any?,
        flag: Boolean,
        second: Any?,
        changed: Int,
        onAction: (() -> Unit)?,
        third: Any?,
        changedFlags: Int
    ) : super(2) {
        this.kind = kind
        this.first = first
        this.flag = flag
        this.second = second
        this.changed = changed
        this.onAction = onAction
        this.third = third
        this.changedFlags = changedFlags
    }

    /**
     * Kind 4 puts item in first, count in second and onChange in third.
     */
    constructor(
        changed: Int,
        changedFlags: Int,
        onAction: (() -> Unit)?,
        onChange: Function1<*, *>?,
        item: ToolKitItemDto?,
        count: Int?,
        flag: Boolean
    ) : this(4, item, flag, count, changed, onAction, onChange, changedFlags)

    /**
     * This and the next constructor take kind from the caller and fill the same slots, and only
     * the position of onAction in the parameter list differs.
     */
    constructor(
        first: Any?,
        onAction: (() -> Unit)?,
        second: Any?,
        flag: Boolean,
        third: Any?,
        changed: Int,
        changedFlags: Int,
        kind: Int
    ) : this(kind, first, flag, second, changed, onAction, third, changedFlags)

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        flag: Boolean,
        onAction: (() -> Unit)?,
        changed: Int,
        changedFlags: Int,
        kind: Int
    ) : this(kind, first, flag, second, changed, onAction, third, changedFlags)

    /**
     * Kind 1 stores modifier in second and onSelect in third, matching the casts for ShiftList in
     * invoke.
     */
    constructor(
        list: List<*>?,
        flag: Boolean,
        onSelect: Function1<*, *>?,
        onAction: (() -> Unit)?,
        modifier: i0.o_2?,
        changed: Int,
        changedFlags: Int
    ) : this(1, list, flag, modifier, changed, onAction, onSelect, changedFlags)

    override fun invoke(composer: W.o_2?, changedFlags: Int) {
        // Sets bit 0 of the stored changed value before passing it through W.e_2.V. Every kind
        // except 4 uses this result and changedFlags as its last two arguments.
        val changed = W.e_2.V(this.changed or 1)
        when (kind) {
            0 -> ProfileScreen(first as j2.y_2, second as i0.o_2, third as ProfileViewModel, flag, onAction, composer, changed, this.changedFlags)
            1 -> ShiftScreen.ShiftList(first as List<*>, flag, third as (Long) -> Unit, onAction, second as i0.o_2, composer, changed, this.changedFlags)
            2 -> StatusComponentsKt.StatusAction(first as String, onAction, second as i0.o_2, flag, third as StatusStyle?, composer, changed, this.changedFlags)
            3 -> RoleSwitcherState.RoleOption(first as CabinetNode, onAction, second as ((W.o_2?, Int) -> Unit)?, flag, third as (() -> Unit)?, composer, changed, this.changedFlags)
            // Kind 4 instead passes the raw changed value as a regular argument and applies the
            // same or 1 and W.e_2.V step to changedFlags for the final argument.
            4 -> ToolKitItemRow(first as ToolKitItemDto, flag, second as Int?, this.changed, onAction, third as (Int) -> Unit, composer, W.e_2.V(this.changedFlags or 1))
            5 -> CuratorUserDetailComposablesKt.CuratorUserDetailScreen(first as j2.y_2, second as String?, third as CuratorUserDetailViewModel, flag, onAction, composer, changed, this.changedFlags)
            else -> WorkerShiftComposables.InfoRow(first as String, second as String?, third as v0.f_2?, flag, onAction, composer, changed, this.changedFlags)
        }
    }
}
