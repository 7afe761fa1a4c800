/*
 * A one-argument function that casts its argument to v_2, then calls t_2.i with enabled and t_2.h
 * with 3. Any other argument type fails the cast with ClassCastException.
 */
package app.theme

import O0.t_2
import O0.v_2
import kotlin.jvm.internal.Lambda

class SemanticsLambda(
    val enabled: Boolean,
    val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(target: Any?): Unit {
        when (kind) {
            0 -> {
                val receiver = target as v_2
                t_2.i(receiver, enabled)
                t_2.h(receiver, 3)
                return Unit
            }
            else -> {
                val receiver = target as v_2
                t_2.i(receiver, enabled)
                t_2.h(receiver, 3)
                return Unit
            }
        }
    }
}
