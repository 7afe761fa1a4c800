/*
 * Packs a fixed mode number and three loosely typed slots into one function object, and invoke
 * casts the slots according to the mode. The two specialised constructors fix the mode at 0 or 2,
 * while the general one takes it from the caller. Modes 0 to 2 return Unit, and any other mode
 * returns an object holding the owner and the newly added listener.
 */
package app.shift

import B.L0_2
import F0.a0_2
import F0.b0_2
import W.j1_2
import com.talvitor.work.presentation.screens.shift.ShiftViewModel

// One callback class for several uses, picked by mode: 0 reports a failed shift check,
// 1 places a child at the origin with a raised z-index, 2 submits non-blank text,
// 3 registers a listener and removes it again on disposal.
class ShiftActionHandler : (Any?) -> Any {
    val mode: Int
    val first: Any?
    val second: Any?
    val flag: Boolean

    constructor(viewModel: ShiftViewModel, account: AnalysisState, quiet: Boolean) {
        this.mode = 0
        this.first = viewModel
        this.second = account
        this.flag = quiet
    }

    /**
     * Any mode other than 0, 1 or 2 passed here reaches the else branch of invoke.
     */
    constructor(first: Any?, flag: Boolean, second: Any?, mode: Int) {
        this.mode = mode
        this.first = first
        this.flag = flag
        this.second = second
    }

    constructor(text: String, enabled: Boolean, onSubmit: () -> Unit) {
        this.mode = 2
        this.flag = enabled
        this.first = text
        this.second = onSubmit
    }

    override fun invoke(it: Any?): Any {
        when (this.mode) {
            0 -> {
                (this.first as ShiftViewModel).onCheckFailed(this.second as AnalysisState, this.flag)
                return Unit
            }
            1 -> {
                val scope = it as a0_2
                // Adds 5 to the stored value when flag is set: a value of 2 gives a z-index of
                // 7.0, or 2.0 when flag is unset.
                val zIndex = ((this.first as j1_2).value as Number).toFloat() + (if (this.flag) 5.0f else 0.0f)
                val position = Z6.l_2.L(0, 0)
                val placeable = this.second as b0_2
                a0_2.a(scope, placeable)
                placeable.t0(c1.i.c(position, placeable.r), zIndex, null)
                return Unit
            }
            2 -> {
                // Whitespace-only text such as "   " counts as blank, so the callback is skipped.
                if (this.flag && !(this.first as String).isBlank()) {
                    @Suppress("UNCHECKED_CAST")
                    (this.second as () -> Unit).invoke()
                }
                return Unit
            }
            else -> {
                val owner = this.first as j2.k_2
                val listener = k2.k_2(this.flag, this.second as List<*>, owner)
                owner.A.a(listener)
                return L0_2(4, owner, listener)
            }
        }
    }
}
