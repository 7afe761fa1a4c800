/*
 * Re-invokes searchableList with the stored arrivals, left and early counts, passing
 * W.e_2.V(values or 1) as its flags. For example, values = 0 becomes V(1).
 */
package app.ui.teammember

import kotlin.jvm.internal.Lambda

class SectionArgsWrapper(
    val arrivals: Int,
    val left: Int,
    val early: Int,
    val values: Int,
) : Lambda<Unit>(2), Function2<W.o_2, Int, Unit> {
    override fun invoke(
        composer: W.o_2,
        i: Int,
    ) {
        val changedFlags = W.e_2.V(values or 1)
        val leftCount = this.left
        val earlyCount = this.early
        searchableList(arrivals, leftCount, earlyCount, composer, changedFlags)
    }
}
