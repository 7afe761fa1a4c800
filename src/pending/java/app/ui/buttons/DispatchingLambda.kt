/*
 * Stores the arguments of one composable call and, when Compose runs it as a restart lambda, calls
 * the same composable again with them. Each constructor puts the values into the four untyped
 * slots name, f, f1 and f2 in its own order, and records kind, changedFlags and flags. invoke then
 * switches on kind, casts each slot back to the type that branch expects, and passes the
 * recomputed changed flags and the stored default mask. The slot layout of the constructor must
 * therefore match the branch selected by kind.
 */
package app.ui.buttons

import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import com.talvitor.work.presentation.components.AiIdleVerifyViewModel
import com.talvitor.work.presentation.screens.camera.CameraViewModel
import com.talvitor.work.presentation.screens.chat.CuratorChatConversationViewModel
import com.talvitor.work.presentation.screens.coordinator.CoordCreateRequestViewModel
import com.talvitor.work.presentation.screens.curator.cyrafen.CyraFenViewModel
import com.talvitor.work.presentation.screens.foreman.ForemanObjectReadViewModel
import com.talvitor.work.presentation.screens.installer.InstallerHomeViewModel
import com.talvitor.work.presentation.screens.logistician.LogistDriverDetailViewModel
import com.talvitor.work.presentation.screens.logistician.LogistDriverListViewModel
import com.talvitor.work.presentation.screens.messenger.TopicsViewModel
import com.talvitor.work.presentation.screens.shift.ShiftViewModel
import com.talvitor.work.presentation.screens.shift_history.ShiftDetailViewModel
import com.talvitor.work.presentation.screens.tools.ToolTransferCreateViewModel

/**
 * Restart lambda that calls again one of several composables, chosen by [kind],
 * with the arguments it captured.
 */
class DispatchingLambda : Function2<Composer, Int, Unit> {

    /** Selects which composable is called again. */
    val kind: Int
    /** Changed flags captured from the original call. */
    val changedFlags: Int
    /** Default-argument mask captured from the original call. */
    val flags: Int

    /**
     * These four argument slots mean different things for each kind; for kind 2, name and f hold
     * the two strings, f1 the modifier and f2 the status.
     */
    val name: Any?
    val f: Any?
    val f1: Any?
    val f2: Any?

    constructor(args: ReturnPhotoCaptureArgs, first: String, second: String, modifier: Modifier, changedFlags: Int, flags: Int) {
        // Fixes kind at 3, so invoke calls ErrorScreen(f2, name, f, f1), which passes args, first,
        // second and modifier back in their original order.
        kind = 3
        f2 = args
        name = first
        f = second
        f1 = modifier
        this.changedFlags = changedFlags
        this.flags = flags
    }

    /**
     * Kotlin picks this overload over the all-Any? one when the second argument is statically a
     * Modifier; that modifier goes to f1, and kind must name a branch that reads f1 with that
     * type.
     */
    constructor(first: Any?, modifier: Modifier, second: Any?, third: Any?, changedFlags: Int, flags: Int, kind: Int) {
        this.kind = kind
        name = first
        f1 = modifier
        f = second
        f2 = third
        this.changedFlags = changedFlags
        this.flags = flags
    }

    /**
     * Stores the arguments straight through, in the order name, f, f1, f2, which is the order read
     * by branches such as kind 0, 6 and 18.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, changedFlags: Int, flags: Int, kind: Int) {
        this.kind = kind
        name = first
        f = second
        f1 = third
        f2 = fourth
        this.changedFlags = changedFlags
        this.flags = flags
    }

    /**
     * The String third argument goes into name and the two arguments before it into f and f1,
     * which matches kind 7 and 13: they read a list from f, a second value from f1 and the text
     * from name.
     */
    constructor(first: Any?, second: Any?, text: String, third: Any?, changedFlags: Int, flags: Int, kind: Int) {
        this.kind = kind
        f = first
        f1 = second
        name = text
        f2 = third
        this.changedFlags = changedFlags
        this.flags = flags
    }

    /**
     * The first argument goes into f1 and the text into name, which is the layout read by kind 4,
     * 11 and 15: they pass f1 first, then name and f.
     */
    constructor(first: Any?, text: String, second: Any?, third: Any?, changedFlags: Int, flags: Int, kind: Int) {
        this.kind = kind
        f1 = first
        name = text
        f = second
        f2 = third
        this.changedFlags = changedFlags
        this.flags = flags
    }

    /**
     * Its parameter types are the same as the previous constructor's up to kind, so the extra
     * Boolean is what keeps the two overloads apart. Here the first argument goes to f, as kind 10
     * reads it, with f1 passed after name.
     */
    constructor(first: Any?, text: String, second: Any?, third: Any?, changedFlags: Int, flags: Int, kind: Int, dummy: Boolean) {
        this.kind = kind
        f = first
        name = text
        f1 = second
        f2 = third
        this.changedFlags = changedFlags
        this.flags = flags
    }

    /**
     * Fixes kind at 24; ClipBox then receives name, f2, f, f1, which restores text, onChange,
     * second and modifier.
     */
    constructor(text: String, onChange: Function1<Any?, Unit>, second: String, modifier: Modifier, changedFlags: Int, flags: Int) {
        kind = 24
        name = text
        f2 = onChange
        f = second
        f1 = modifier
        this.changedFlags = changedFlags
        this.flags = flags
    }

    /**
     * Fixes kind at 2; statusRow receives name, f, f2, f1, so the status kept in f2 comes before
     * the modifier in f1, the same order as this constructor's parameters.
     */
    constructor(first: String, second: String, status: RowStatus, modifier: Modifier, changedFlags: Int, flags: Int) {
        kind = 2
        name = first
        f = second
        f2 = status
        f1 = modifier
        this.changedFlags = changedFlags
        this.flags = flags
    }

    /**
     * Compose calls this to run the stored call again, and the composer it supplies is handed
     * straight to the chosen composable.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 1 forces the restarted call to recompose.
        val c = updateChangedFlags(changedFlags or 1)
        // No branch checks the types before casting, so a slot layout that does not fit kind
        // throws ClassCastException here. Any kind outside 0 to 25 goes to the final FooterItem
        // branch.
        when (kind) {
            0 -> AiIdleVerifyScreen(name as String, f as String, f1 as Modifier, f2 as AiIdleVerifyViewModel, composer, c, flags)
            1 -> android.support.v4.media.session.b_2.d(name as String, f as Function0<Unit>, f1 as Function1<Any?, Unit>, f2 as ShiftDetailViewModel, composer, c, flags)
            2 -> statusRow(name as String, f as String, f2 as RowStatus, f1 as Modifier, composer, c, flags)
            3 -> ErrorScreen(f2 as ReturnPhotoCaptureArgs, name as String, f as String, f1 as Modifier, composer, c, flags)
            4 -> ToolTransferCreateScreen(f1 as j2.y_2, name as String, f as String, f2 as ToolTransferCreateViewModel, composer, c, flags)
            5 -> MaterialTheme(name as ColorScheme, f as Shapes, f1 as Typography, f2 as Function2<Composer, Int, Unit>, composer, c, flags)
            6 -> WalletPickerDialog(name as String, f as String, f1 as Function0<Unit>, f2 as Function0<Unit>, composer, c, flags)
            7 -> WalletPickerList(f as List<Wallet>, f1 as Wallet, name as String, f2 as Function1<String, Unit>, composer, c, flags)
            8 -> NotificationScreen(f1 as ImageVector, name as String, f as String, f2 as String, composer, c, flags)
            9 -> StateBanner(f1 as Modifier, name as String, f as Q.e3_2, f2 as Function1<Any?, Unit>, composer, c, flags)
            10 -> CameraScreen(f as j2.y_2, name as String, f1 as Int?, f2 as CameraViewModel, composer, c, flags)
            11 -> TicketChatScreen(f1 as j2.y_2, name as String, f as String, f2 as CuratorChatConversationViewModel, composer, c, flags)
            12 -> CoordCreateRequestScreen(f as Function0<Unit>, f1 as Function0<Unit>, name as String, f2 as CoordCreateRequestViewModel, composer, c, flags)
            13 -> FilteredUserList(f as List<String>, f1 as j2.y_2, name as String, f2 as Function1<String, Unit>, composer, c, flags)
            // In this branch the item provider factory is in name and the optional prefetch state
            // in f, while f1 still holds the modifier.
            14 -> LazyLayout(
                name as (() -> LazyLayoutItemProvider),
                f1 as Modifier,
                f as LazyLayoutPrefetchState?,
                f2 as (LazyLayoutMeasureScope.(Constraints) -> MeasureResult),
                composer,
                c,
                flags
            )
            15 -> CyraFenScreen(f1 as j2.y_2, name as String, f as String, f2 as CyraFenViewModel, composer, c, flags)
            16 -> Popup(name as PopupPositionProvider, f as (() -> Unit)?, f1 as PopupProperties, f2 as Function2<Composer, Int, Unit>, composer, c, flags)
            17 -> optionalActionCard(name as String, f as String, f1 as ImageVector, f2 as Function0<Unit>, composer, c, flags)
            18 -> ObjectReadScreen(name as String, f as String, f1 as Function0<Unit>, f2 as ForemanObjectReadViewModel, composer, c, flags)
            19 -> shiftScreen(name as j2.y_2, f1 as Modifier, f as ShiftViewModel, f2 as InstallerHomeViewModel, composer, c, flags)
            20 -> InfoRow(name as String, f as String, f1 as Modifier, f2 as p0.u_2, composer, c, flags)
            21 -> LogistDriverDetailScreen(name as String, f as Function0<Unit>, f1 as Function1<Any?, Unit>, f2 as LogistDriverDetailViewModel, composer, c, flags)
            22 -> logistDriverListScreen(name as Function1<Any?, Unit>, f as Function0<Unit>, f1 as Function0<Unit>, f2 as LogistDriverListViewModel, composer, c, flags)
            23 -> AlertBar(name as PopupPositionProvider, f as Function0<Unit>, f1 as Modifier, f2 as Function1<Boolean, Unit>, composer, c, flags)
            24 -> ClipBox(name as String, f2 as Function1<Any?, Unit>, f as String, f1 as Modifier, composer, c, flags)
            25 -> TopicsScreen(name as Function0<Unit>, f as Function2<Composer, Int, Unit>, f1 as Function1<String, Unit>, f2 as TopicsViewModel, composer, c, flags)
            else -> FooterItem(f as ImageVector, name as String, f1 as p0.u_2, f2 as Function0<Unit>, composer, c, flags)
        }
    }
}
