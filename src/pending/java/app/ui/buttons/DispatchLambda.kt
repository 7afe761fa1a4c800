/*
 * Packs a phase number, a captured changed-flags value and up to four arguments into one callback
 * of shape (Composer, Int) -> Unit, so a single class can later re-invoke any of twenty targets.
 * Each secondary constructor stores its parameters into arg1..arg4 in a fixed order, and invoke
 * casts those slots back and passes them in the order that its branch for phase expects.
 * Constructor order and branch order must change together, because the casts are unchecked and a
 * slot holding the wrong kind of value fails only when invoke runs, typically as a
 * ClassCastException.
 */
package app.ui.buttons

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.vector.ImageVector
import app.coordinator.model.CoordinatorItem
import app.coordinator.ui.CoordinatorContent
import app.coordinator.ui.CoordinatorItemCard
import app.curator.ui.CuratorPhotoCard
import app.details.model.DetailItem
import app.details.ui.DetailItemCard
import app.details.ui.DetailRow
import app.lists.ui.GroupedList
import app.lists.ui.ListHeader
import app.lists.ui.SelectableList
import app.messenger.ui.ContactRow
import app.messenger.ui.ThreadRow
import app.search.ui.SearchHeroCard
import app.sections.ui.SectionHeader
import app.settings.ui.SettingsContent
import app.settings.ui.SettingsRow
import app.settings.ui.SettingsRowStyle
import app.toolkit.InfoRow
import app.wallet.WalletContent
import app.wallet.ui.WalletF3Content
import app.wallet.ui.WalletUiState
import com.talvitor.work.data.models.ContactDTO
import com.talvitor.work.data.models.ThreadDTO
import com.talvitor.work.data.models.UserRole
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto
import com.talvitor.work.data.remote.dto.search.SearchHeroDto
import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel
import com.talvitor.work.presentation.screens.wallet.WalletViewModel
import kotlin.jvm.internal.Lambda

// Re-invokes a composable with its captured arguments; [phase] selects which one.
class DispatchLambda(
    @JvmField val changed: Int,
    @JvmField val phase: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Fixes phase 2 and moves onClick into arg4, with first, shape and content in arg1..arg3;
     * branch 2 reads arg4 first, so the call receives onClick, first, shape, content in the order
     * given here.
     */
    constructor(
        onClick: () -> Unit,
        first: Q.e4_2,
        shape: v.c_2,
        content: (Composer, Int) -> Unit,
        changed: Int
    ) : this(changed, 2, first, shape, content, onClick)

    /**
     * Fixes phase 18 and stores contact, second, callback, first in arg1..arg4; branch 18 reads
     * arg1, arg4, arg3, arg2, which yields contact, first, callback, second as passed to this
     * constructor.
     */
    constructor(
        contact: ContactDTO,
        first: () -> Unit,
        callback: (Any?) -> Unit,
        second: () -> Unit,
        changed: Int
    ) : this(changed, 18, contact, second, callback, first)

    /**
     * The caller chooses the phase; slots become item, second, third, first, which suits branches
     * that read arg1, arg4, arg2, arg3 (such as 6, 7, 9, 11 and 14), giving back item, first,
     * second, third.
     */
    constructor(
        item: Any?,
        first: () -> Unit,
        second: () -> Unit,
        third: Any?,
        changed: Int,
        phase: Int
    ) : this(changed, phase, item, second, third, first)

    /**
     * The caller chooses the phase; slots become item, text, second, first, which suits branches
     * that read arg1, arg2, arg4, arg3 with a String in arg2 (such as 4, 12 and the else branch),
     * giving back item, text, first, second.
     */
    constructor(
        item: Any?,
        text: String,
        first: () -> Unit,
        second: Function<*>,
        changed: Int,
        phase: Int
    ) : this(changed, phase, item, text, second, first)

    /**
     * Fixes phase 15 and stores items, second, first, onAction in arg1..arg4; branch 15 reads
     * arg1, arg3, arg2, arg4, restoring items, first, second, onAction.
     */
    constructor(
        items: List<Any?>,
        first: (Any?) -> Unit,
        second: (Any?) -> Unit,
        onAction: () -> Unit,
        changed: Int
    ) : this(changed, 15, items, second, first, onAction)

    /**
     * The changedFlags that Compose passes in is ignored, and every branch derives its flags from
     * the changed value captured at construction. The suppression covers casts to generic and
     * function types such as List<Any?>, which are checked only against the erased type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changedFlags: Int
    ) {
        // Sets bit 0 of the captured value before remapping it with updateChangedFlags; for
        // example, changed = 6 becomes 7 before the update. The result is computed once and shared
        // by every branch except 8.
        val flags = updateChangedFlags(changed or 1)
        // Any phase outside 0..18 falls through to the else branch and is treated as a ThreadRow
        // call, so an unknown phase does not throw here; it fails on the casts if the slots do not
        // hold ThreadRow's arguments.
        when (phase) {
            0 -> RoleListContent(
                arg1 as List<Any?>,
                arg2 as UserRole,
                arg3 as (Any?) -> Unit,
                arg4 as () -> Unit,
                composer,
                flags
            )
            1 -> InfoRow(
                arg1 as B.x_2,
                arg2 as ImageVector,
                arg3 as String,
                arg4 as String,
                composer,
                flags
            )
            2 -> Q.z3_2.m(
                arg4 as () -> Unit,
                arg1 as Q.e4_2,
                arg2 as v.c_2,
                arg3 as (Composer, Int) -> Unit,
                composer,
                flags
            )
            3 -> WalletContent(
                arg1 as WalletViewModel,
                arg2 as WalletUiState,
                arg3 as j2.y_2,
                arg4 as () -> Unit,
                composer,
                flags
            )
            4 -> WalletF3Content(
                arg1 as WalletF3ViewModel,
                arg2 as String,
                arg4 as () -> Unit,
                arg3 as () -> Unit,
                composer,
                flags
            )
            // This is the only branch whose arg4 is not a callback: the view model sits in the
            // last slot.
            5 -> CoordinatorContent(
                arg1 as List<Any?>,
                arg2 as List<Any?>,
                arg3 as List<Any?>,
                arg4 as CoordinatorViewModel,
                composer,
                flags
            )
            6 -> CoordinatorItemCard(
                arg1 as CoordinatorItem,
                arg4 as () -> Unit,
                arg2 as () -> Unit,
                arg3 as () -> Unit,
                composer,
                flags
            )
            7 -> CuratorPhotoCard(
                arg1 as CuratorPhotoDto,
                arg4 as () -> Unit,
                arg2 as () -> Unit,
                arg3 as () -> Unit,
                composer,
                flags
            )
            // Unlike the other branches, this one applies "or 1" after updateChangedFlags instead
            // of before it. It also forwards arg2..arg4 uncast as the three parameters of the
            // stored ComposableLambda.
            8 -> (arg1 as ComposableLambda).invoke(
                arg2,
                arg3,
                arg4,
                composer,
                updateChangedFlags(changed) or 1
            )
            9 -> SearchHeroCard(
                arg1 as SearchHeroDto,
                arg4 as () -> Unit,
                arg2 as () -> Unit,
                arg3 as () -> Unit,
                composer,
                flags
            )
            10 -> DetailRow(
                arg1 as String,
                arg2 as String,
                arg3 as (Any?) -> Unit,
                arg4 as Context,
                composer,
                flags
            )
            11 -> DetailItemCard(
                arg1 as DetailItem,
                arg4 as () -> Unit,
                arg2 as () -> Unit,
                arg3 as () -> Unit,
                composer,
                flags
            )
            12 -> SectionHeader(
                arg1 as String,
                arg2 as String,
                arg4 as () -> Unit,
                arg3 as Function4<Any?, Any?, Any?, Any?, Unit>,
                composer,
                flags
            )
            13 -> SettingsRow(
                arg1 as String,
                arg2 as ImageVector,
                arg3 as SettingsRowStyle,
                arg4 as () -> Unit,
                composer,
                flags
            )
            14 -> SettingsContent(
                arg1 as String,
                arg4 as () -> Unit,
                arg2 as () -> Unit,
                arg3 as j2.y_2,
                composer,
                flags
            )
            15 -> SelectableList(
                arg1 as List<Any?>,
                arg3 as (Any?) -> Unit,
                arg2 as (Any?) -> Unit,
                arg4 as () -> Unit,
                composer,
                flags
            )
            16 -> GroupedList(
                arg1 as List<Any?>,
                arg2 as String,
                arg3 as (Any?) -> Unit,
                arg4 as () -> Unit,
                composer,
                flags
            )
            17 -> ListHeader(
                arg1 as String,
                arg2 as String,
                arg3 as ImageVector,
                arg4 as () -> Unit,
                composer,
                flags
            )
            18 -> ContactRow(
                arg1 as ContactDTO,
                arg4 as () -> Unit,
                arg3 as (Any?) -> Unit,
                arg2 as () -> Unit,
                composer,
                flags
            )
            else -> ThreadRow(
                arg1 as ThreadDTO,
                arg2 as String,
                arg4 as () -> Unit,
                arg3 as () -> Unit,
                composer,
                flags
            )
        }
    }
}
