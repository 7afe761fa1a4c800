/*
 * Re-invokes one of four list composables with the stored works and onClick, chosen by variant,
 * and always passes W.e_2.V(dislikes or 1) as flags. Variants 1 and 2 both call curatorItemList,
 * and 3 and 4 both call shiftItemList. Variant 5 and every other value, negatives included, call
 * messageItemList, and only 0 calls sectionTitle.
 */
package app.ui.teammember

import X3.curatorItemList
import kotlin.jvm.internal.Lambda
import app.installer.home.shiftItemList
import app.messenger.ui.messageItemList

// Shared restart lambda; variant selects which list composable is re-invoked.
class TeamSectionRenderer(
    val works: List<Any?>,
    val onClick: (Any?) -> Unit,
    val dislikes: Int,
    val variant: Int,
) : Lambda<Unit>(2), Function2<W.o_2, Int, Unit> {
    override fun invoke(
        composer: W.o_2,
        i: Int,
    ) {
        when (variant) {
            0 -> {
                // The low bit is always set. For example, dislikes = 6 gives V(7), and dislikes =
                // 0 gives V(1).
                val changedFlags = W.e_2.V(dislikes or 1)
                sectionTitle(works, onClick, composer, changedFlags)
            }
            1 -> {
                val changedFlags = W.e_2.V(dislikes or 1)
                curatorItemList(works, onClick, composer, changedFlags)
            }
            2 -> {
                val changedFlags = W.e_2.V(dislikes or 1)
                curatorItemList(works, onClick, composer, changedFlags)
            }
            3 -> {
                val changedFlags = W.e_2.V(dislikes or 1)
                shiftItemList(works, onClick, composer, changedFlags)
            }
            4 -> {
                val changedFlags = W.e_2.V(dislikes or 1)
                shiftItemList(works, onClick, composer, changedFlags)
            }
            5 -> {
                val changedFlags = W.e_2.V(dislikes or 1)
                messageItemList(works, onClick, composer, changedFlags)
            }
            else -> {
                val changedFlags = W.e_2.V(dislikes or 1)
                messageItemList(works, onClick, composer, changedFlags)
            }
        }
    }
}
