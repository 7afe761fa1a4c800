/*
 * Renders one of five slot contents: a kit menu, a photo button, a wallet dropdown field, a breaks
 * card, and a thread list item. Each constructor takes differently typed arguments, stores them
 * into captured1 to captured5 in its own order, and fixes branch. invoke then reads the captured
 * values back under that same mapping. Branches cast p1 to W.o_2 and p2 to Number, and only branch
 * 2 reads p0, as a z2_2 receiver. Callbacks that must persist are fetched with P(), built once
 * when P() returns W.n_2.a, passed to l0, and enclosed by b0 and r(false).
 */
package app.toolkit

import android.content.Context
import app.callbacks.StateAction
import app.ui.composables.ContentLambda
import app.content.StateContentLambda
import app.forms.MenuDismissCallback
import app.forms.PhotoButtonContent
import app.messenger.ui.ThreadListComponentsKt
import app.shift.ShiftState
import app.shift.actions.ShiftActionLambda
import app.shift.breaks.ShiftBreaksKt
import app.shift.model.ShiftUiState
import app.state.StateCallback
import app.ui.modifiers.TargetModifier
import app.wallet.ui.DropdownMenuContent
import app.wallet.ui.WalletPickerCallbacks
import app.wallet.ui.WalletPickerUser
import app.work.repository.TextContentLambda
import com.talvitor.work.data.models.ThreadDTO
import com.talvitor.work.presentation.screens.shift.ShiftViewModel
import com.talvitor.work.presentation.screens.tools.ToolIssueViewModel
import Q.D7_2
import Q.E7_2
import Q.M0_2
import Q.O0_2
import Q.V4_2
import Q.v7_2
import Q.z2_2
import Q.z3_2
import W.j1_2
import W.k1_2
import kotlin.jvm.internal.Lambda

/**
 * Composable slot content shared by several screens; [branch] selects which slot is rendered.
 */
class ToolScreenSlotLambda : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set only by the constructors, each to one of 0 through 4, so the else branch of invoke runs
     * only for the ThreadDTO constructor.
     */
    @JvmField val branch: Int
    /**
     * The meaning of captured1 to captured5 depends on branch. Each constructor below assigns them
     * in a different order, and its invoke branch must cast them back in that same order.
     */
    @JvmField val captured1: Any?
    @JvmField val captured2: Any?
    @JvmField val captured3: Any?
    @JvmField val captured4: Any?
    @JvmField val captured5: Any?

    constructor(
        shiftState: ShiftState?,
        shiftUiState: ShiftUiState?,
        model: ShiftViewModel?,
        firstState: W.l0_2<*>?,
        secondState: W.l0_2<*>?
    ) : super(3) {
        // This constructor and the one setting branch 0 both take five arguments. Which one a call
        // selects depends only on whether its first argument is typed ShiftState or j1_2.
        branch = 3
        captured1 = shiftState
        captured2 = shiftUiState
        captured3 = model
        captured4 = firstState
        captured5 = secondState
    }

    constructor(
        user: WalletPickerUser?,
        label: String?,
        expandedState: W.l0_2<*>?,
        list: List<*>?,
        onSelect: Function1<*, *>?
    ) : super(3) {
        // Label goes to captured5, list to captured2 and onSelect to captured3, matching their
        // reads in invoke's branch 2.
        branch = 2
        captured1 = user
        captured5 = label
        captured4 = expandedState
        captured2 = list
        captured3 = onSelect
    }

    constructor(
        uiState: j1_2<*>?,
        menuExpanded: W.l0_2<*>?,
        firstState: W.l0_2<*>?,
        secondState: W.l0_2<*>?,
        thirdState: W.l0_2<*>?
    ) : super(3) {
        // menuExpanded goes to captured4, and the other three states go to captured5, captured2
        // and captured3. Branch 0 passes them to ContentLambda in that order after menuExpanded.
        branch = 0
        captured1 = uiState
        captured4 = menuExpanded
        captured5 = firstState
        captured2 = secondState
        captured3 = thirdState
    }

    constructor(
        context: Context?,
        launcher: d.h_2<*>?,
        photoState: W.l0_2<*>?,
        state: j1_2<*>?,
        model: ToolIssueViewModel?
    ) : super(3) {
        // Context goes to captured5 and launcher to captured2. Branch 1 reads them back for
        // LaunchCallback, and reads captured1 and captured3 for PhotoButtonContent.
        branch = 1
        captured5 = context
        captured2 = launcher
        captured4 = photoState
        captured1 = state
        captured3 = model
    }

    constructor(
        dto: ThreadDTO?,
        onSelectedClick: Function0<*>?,
        onClick: Function0<*>?,
        selectedState: j1_2<*>?,
        countState: j1_2<*>?
    ) : super(3) {
        // dto goes to captured4, onSelectedClick to captured5, onClick to captured2, selectedState
        // to captured1 and countState to captured3.
        branch = 4
        captured4 = dto
        captured5 = onSelectedClick
        captured2 = onClick
        captured1 = selectedState
        captured3 = countState
    }

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (branch) {
            0 -> {
                val `$composer` = p1 as W.o_2
                val `$dirty` = (p2 as Number).toInt()
                // Rendering is skipped only when $dirty masked with 81 equals 16 and F() returns
                // true. For example, $dirty = 16 gives 16, so F() is consulted, while $dirty = 17
                // gives 17 and rendering proceeds.
                if ((`$dirty` and 81) == 16 && (`$composer` as W.s_2).F()) {
                    `$composer`.U()
                } else if (((captured1 as j1_2<*>).value as ToolKitDetailUiState).kit != null) {
                    val composerImpl = `$composer` as W.s_2
                    composerImpl.b0(1554635953)
                    var rememberedClick = composerImpl.P()
                    val empty = W.n_2.a
                    val menuExpanded = captured4 as W.l0_2<*>
                    // Both StateCallback objects over menuExpanded, with branches 16 and 17, are
                    // built only when P() returns the empty marker. They have no change test, so
                    // they keep the menuExpanded instance from their first build.
                    if (rememberedClick === empty) {
                        rememberedClick = StateCallback(menuExpanded, 16)
                        composerImpl.l0(rememberedClick)
                    }
                    val onMenuClick = rememberedClick as Function0<*>
                    composerImpl.r(false)
                    z3_2.l(onMenuClick, null, false, null, null, ToolKitDetailSlots.menuButtonContent, composerImpl, 196614, 30)
                    // expanded is read from menuExpanded on every call, so the menu follows its
                    // current Boolean value.
                    val expanded = menuExpanded.value as Boolean
                    composerImpl.b0(1554644082)
                    var rememberedDismiss = composerImpl.P()
                    if (rememberedDismiss === empty) {
                        rememberedDismiss = StateCallback(menuExpanded, 17)
                        composerImpl.l0(rememberedDismiss)
                    }
                    val onDismiss = rememberedDismiss as Function0<*>
                    composerImpl.r(false)
                    Q.r.a(
                        expanded, onDismiss, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null,
                        e0.b_2.d(
                            -1174756046, composerImpl,
                            ContentLambda(menuExpanded, captured5 as W.l0_2<*>?, captured2 as W.l0_2<*>?, captured3 as W.l0_2<*>?)
                        ),
                        composerImpl, 48, 48, 2044
                    )
                }
                return Unit
            }

            1 -> {
                val `$composer` = p1 as W.o_2
                val `$dirty` = (p2 as Number).toInt()
                if ((`$dirty` and 81) == 16 && (`$composer` as W.s_2).F()) {
                    `$composer`.U()
                } else {
                    val typographyLocal: k1_2 = E7_2.a
                    val composerImpl = `$composer` as W.s_2
                    // The text style is field m of the D7_2 read through E7_2.a, and the text
                    // color is field s of the M0_2 read through O0_2.a.
                    val style = (composerImpl.m(typographyLocal) as D7_2).m
                    v7_2.b(
                        "Фото при выдаче (опционально)",
                        null, (composerImpl.m(O0_2.a) as M0_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, style, `$composer`, 6, 0, 65530
                    )
                    val modifierCompanion = i0.n_2.b
                    val buttonModifier = B.W_2.j(modifierCompanion, 8, `$composer`, modifierCompanion, 1.0f)
                    // LaunchCallback and PhotoButtonContent share the same photoState. The
                    // LaunchCallback is built on every call, without P() or l0.
                    val photoState = captured4 as W.l0_2<*>?
                    z3_2.o(
                        LaunchCallback(captured5 as Context?, captured2 as d.h_2<*>?, photoState, 2), buttonModifier, false, null, null,
                        null, null, null,
                        e0.b_2.d(-1203859658, `$composer`, PhotoButtonContent(captured1 as j1_2<*>?, captured3 as ToolIssueViewModel?, photoState)),
                        `$composer`, 100663344, 252
                    )
                }
                return Unit
            }

            2 -> {
                val `$this$ExposedDropdownMenuBox` = p0 as z2_2
                val `$composer` = p1 as W.o_2
                val `$dirty` = (p2 as Number).toInt()
                // When $dirty masked with 14 is 0, bit 4 or bit 2 is added depending on h for the
                // receiver. For example, $dirty = 16 with h false gives 18, and 18 and 91 = 18, so
                // F() is consulted. With h true it gives 20, and 20 and 91 = 16, so rendering
                // proceeds.
                val `$dirty2` =
                    if ((`$dirty` and 14) == 0) `$dirty` or (if ((`$composer` as W.s_2).h(`$this$ExposedDropdownMenuBox`)) 4 else 2)
                    else `$dirty`
                if ((`$dirty2` and 91) == 18 && (`$composer` as W.s_2).F()) {
                    `$composer`.U()
                } else {
                    val user = captured1 as WalletPickerUser?
                    val text = user?.userName ?: "— выбрать —"
                    // The field's modifier first passes the receiver's z2_2.b, then d_2.d with
                    // 1.0f.
                    val fieldModifier = androidx.compose.foundation.layout.d_2.d(z2_2.b(`$this$ExposedDropdownMenuBox`, i0.n_2.b), 1.0f)
                    val expandedState = captured4 as W.l0_2<*>
                    V4_2.b(
                        text, WalletPickerCallbacks.onValueChange, fieldModifier, false, true, null,
                        e0.b_2.d(-1482079939, `$composer`, TextContentLambda(captured5 as String?, 16)),
                        null, null, e0.b_2.d(-1822911424, `$composer`, StateContentLambda(expandedState, 23)), null, null,
                        null, false, null, null, null, false, 0, 0, null, null, null, `$composer`, 806903856, 0, 0,
                        8388008
                    )
                    val expanded = expandedState.value as Boolean
                    val composerImpl = `$composer` as W.s_2
                    composerImpl.b0(-2067652205)
                    var rememberedDismiss = composerImpl.P()
                    if (rememberedDismiss === W.n_2.a) {
                        // MenuDismissCallback with branch 17 over expandedState is built once,
                        // when P() returns the empty marker, and reused afterwards.
                        rememberedDismiss = MenuDismissCallback(expandedState, 17)
                        composerImpl.l0(rememberedDismiss)
                    }
                    val onDismiss = rememberedDismiss as Function0<*>
                    composerImpl.r(false)
                    `$this$ExposedDropdownMenuBox`.a(
                        expanded, onDismiss, null, null, false, null, 0L, 0.0f, 0.0f, null,
                        e0.b_2.d(1173160985, composerImpl, DropdownMenuContent(captured2 as List<*>?, captured3 as Function1<*, *>?, expandedState)),
                        composerImpl, 48,
                        6 or ((`$dirty2` shl 3) and 112), 1020
                    )
                }
                return Unit
            }

            3 -> {
                val `$composer` = p1 as W.o_2
                val `$dirty` = (p2 as Number).toInt()
                if ((`$dirty` and 81) == 16 && (`$composer` as W.s_2).F()) {
                    `$composer`.U()
                } else {
                    val breaksModifier = TargetModifier.target(i0.n_2.b, captured1 as ShiftState?, "breaks")
                    // The !! throws a NullPointerException when captured2 is null, so this branch
                    // needs a ShiftUiState.
                    val shiftUiState = (captured2 as ShiftUiState?)!!
                    // The card receives inactive = true whenever the state is paused or idle.
                    val inactive = shiftUiState.paused || shiftUiState.idle
                    val viewModel = captured3 as ShiftViewModel?
                    val onStart = g0.w_2(viewModel, 8)
                    val composerImpl = `$composer` as W.s_2
                    composerImpl.b0(1717765029)
                    var rememberedFirst = composerImpl.P()
                    val empty = W.n_2.a
                    if (rememberedFirst === empty) {
                        rememberedFirst = StateAction(captured4 as W.l0_2<*>?, 24)
                        composerImpl.l0(rememberedFirst)
                    }
                    val onFirst = rememberedFirst as Function0<*>
                    composerImpl.r(false)
                    composerImpl.b0(1717767397)
                    var rememberedSecond = composerImpl.P()
                    if (rememberedSecond === empty) {
                        rememberedSecond = StateAction(captured5 as W.l0_2<*>?, 25)
                        composerImpl.l0(rememberedSecond)
                    }
                    val onSecond = rememberedSecond as Function0<*>
                    composerImpl.r(false)
                    ShiftBreaksKt.BreaksCard(
                        onStart, onFirst, onSecond, breaksModifier, inactive,
                        ShiftActionLambda(24, shiftUiState, viewModel), composerImpl, 432, 0
                    )
                }
                return Unit
            }

            else -> {
                val `$composer` = p1 as W.o_2
                val `$dirty` = (p2 as Number).toInt()
                if ((`$dirty` and 81) == 16 && (`$composer` as W.s_2).F()) {
                    `$composer`.U()
                } else {
                    val selectedState = captured1 as j1_2<*>
                    val selected = selectedState.value as Boolean
                    // count requires captured3's value to be a Number, which is truncated to Int
                    // by toInt.
                    val count = ((captured3 as j1_2<*>).value as Number).toInt()
                    // selectedState's value chooses the callback. A selected item gets captured5,
                    // onSelectedClick, and an unselected one gets captured2, onClick.
                    val selectedCallback =
                        if (selectedState.value as Boolean) captured5 as Function0<*>?
                        else captured2 as Function0<*>?
                    ThreadListComponentsKt.ThreadListItem(captured4 as ThreadDTO?, selected, count, selectedCallback, `$composer`, 8, 0)
                }
                return Unit
            }
        }
    }
}
