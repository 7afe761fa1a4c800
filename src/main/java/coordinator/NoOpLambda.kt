/*
 * A shared do-nothing click handler. The companion keeps three ready instances that differ only in
 * their arity value, and every branch of invoke returns Unit.
 */
package coordinator

/** Click lambda that does nothing. */
internal class NoOpLambda(
    private val arity: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (arity) {
            0 -> Unit
            1 -> Unit
            else -> Unit
        }
    }

    companion object {
        val DEFAULT = NoOpLambda(0)
        val REPORT = NoOpLambda(1)
        val EXTRA = NoOpLambda(2)
    }
}
