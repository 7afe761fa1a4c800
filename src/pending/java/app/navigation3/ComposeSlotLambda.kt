/*
 * Provides three shared slot bodies that differ only by kind. Kinds 0 and 1 do nothing beyond
 * possibly skipping their group, and kind 2 composes TaskCard.Content unless it can skip.
 */
package app.navigation3

import androidx.compose.runtime.Composer
import app.tasks.ui.TaskCard
import kotlin.jvm.internal.Lambda

// Composable slot body; kind 0 and 1 render nothing, kind 2 renders the task card content.
class ComposeSlotLambda(arity: Int, @JvmField val kind: Int) : Lambda<Unit>(arity), Function2<Composer, Int, Unit> {
    /**
     * Skipping happens only when the masked changed flags equal 2 and the composer reports it is
     * skipping. skipToGroupEnd then keeps the group's earlier output instead of running the body
     * again.
     */
    override fun invoke(composer: Composer, changed: Int): Unit {
        when (kind) {
            0 -> {
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                    }
                }
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                    }
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TaskCard.Content(null, null, composer, 0, 3)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CONTENT_LAMBDA = ComposeSlotLambda(2, 0)

        @JvmField
        val INNER_LAMBDA = ComposeSlotLambda(2, 1)

        @JvmField
        val PLACEHOLDER_LAMBDA = ComposeSlotLambda(2, 2)
    }
}
