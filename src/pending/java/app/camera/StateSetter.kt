/*
 * With name 0 or 1, the Boolean value is written to the target state only when initialValue is
 * true, and dropped otherwise. Any other name treats value as a receiver and calls h(O0.r.i, Unit)
 * on it only when initialValue is false. It then always sets O0.j_2.g to an O0.a_2 wrapping a
 * Q.g6_2 built from target.
 */
package app.camera

class StateSetter(
    val initialValue: Boolean,
    val target: Any?,
    val name: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (name) {
            0 -> {
                val checked = value as Boolean
                if (initialValue) {
                    (target as W.l0_2<Boolean>).value = checked
                }
            }
            1 -> {
                val checked = value as Boolean
                if (initialValue) {
                    (target as W.l0_2<Boolean>).value = checked
                }
            }
            else -> {
                val receiver = value as O0.v_2
                // Marks the node as disabled before attaching the click action
                if (!initialValue) {
                    (receiver as O0.k_2).h(O0.r.i, Unit)
                }
                val action = Q.g6_2(target as Q.p6_2, 1)
                (receiver as O0.k_2).h(O0.j_2.g, O0.a_2(null, action))
            }
        }
    }
}
