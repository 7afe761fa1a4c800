/*
 * Captures content, enabled and changed so that one composable call can be replayed as a
 * (Composer, Int) function. The two public constructors differ only in argument order: content
 * first sets variant 0, and enabled first sets variant 1. invoke calls ChoiceButton for 0 and
 * Wrapper for any other value.
 */
package app.accounts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.common.Wrapper
import kotlin.jvm.internal.Lambda

class BooleanComposableLambda private constructor(
    val variant: Int,
    val content: () -> Unit,
    val enabled: Boolean,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    constructor(
        content: () -> Unit,
        enabled: Boolean,
        changed: Int
    ) : this(0, content, enabled, changed)

    constructor(
        enabled: Boolean,
        content: () -> Unit,
        changed: Int
    ) : this(1, content, enabled, changed)

    /**
     * The flags forwarded are the stored changed value with bit 0 set, run through
     * updateChangedFlags.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        when (variant) {
            0 ->
                ChoiceButton(
                    content,
                    enabled,
                    composer,
                    updateChangedFlags(changed or 0b1)
                )

            else ->
                Wrapper(
                    content,
                    enabled,
                    composer,
                    updateChangedFlags(changed or 0b1)
                )
        }
    }
}
