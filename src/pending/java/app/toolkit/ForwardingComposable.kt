package app.toolkit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.foreman.ui.ActionMenu

/**
 * Adapts two callbacks into a (Composer, Int) composable function: kind 0 calls
 * ToolKitCategoryScreen and kind 1 calls ActionMenu, with the same argument order in both.
 */
class ForwardingComposable : Function2<Composer, Int, Unit> {
    private val kind: Int
    private val onRetry: Function0<Unit>
    private val onSelect: Function1<Any?, Unit>
    private val changedFlags: Int

    /**
     * The constructors differ only in parameter order; Kotlin picks one by which position holds
     * the Function0, and that choice fixes kind.
     */
    constructor(onRetry: Function0<Unit>, onSelect: Function1<Any?, Unit>, changedFlags: Int) {
        kind = 0
        this.onRetry = onRetry
        this.onSelect = onSelect
        this.changedFlags = changedFlags
    }

    constructor(onSelect: Function1<Any?, Unit>, onRetry: Function0<Unit>, changedFlags: Int) {
        kind = 1
        this.onSelect = onSelect
        this.onRetry = onRetry
        this.changedFlags = changedFlags
    }

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                // The flags come from the constructor with bit 0 set, passed through
                // updateChangedFlags, and not from the changed argument.
                ToolKitCategoryScreen(updateChangedFlags(changedFlags or 0b1), onRetry, onSelect, composer)
            }

            else -> {
                ActionMenu(updateChangedFlags(changedFlags or 0b1), onRetry, onSelect, composer)
            }
        }
    }
}
