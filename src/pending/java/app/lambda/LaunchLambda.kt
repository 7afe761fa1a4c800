/*
 * Every kind builds its block from listState with a null second argument and launches it through
 * the same N6.L_2.n call; any kind other than 0 or 1 uses y4.g1_2, and Unit is returned without
 * waiting.
 */
package app.lambda

// Launches one of three coroutines on [scope] for [listState], chosen by [kind].
class LaunchLambda(
    @JvmField val scope: N6.I_2,
    @JvmField val listState: C.M,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val block = y1_2(listState, null)
                N6.L_2.n(scope, null, null, block, 3)
            }
            1 -> {
                val block = A1_2(listState, null)
                N6.L_2.n(scope, null, null, block, 3)
            }
            else -> {
                val block = y4.g1_2(listState, null)
                N6.L_2.n(scope, null, null, block, 3)
            }
        }
        return Unit
    }
}
