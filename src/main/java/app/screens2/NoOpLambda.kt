/*
 * Callback object whose invoke does nothing; five shared instances with indices 0 through 4 exist,
 * and every index, listed or not, has no effect.
 */
package app.screens2

class NoOpLambda(private val index: Int) : () -> Unit {
    companion object {
        val ZERO = NoOpLambda(0)
        val ONE = NoOpLambda(1)
        val TWO = NoOpLambda(2)
        val THREE = NoOpLambda(3)
        val FOUR = NoOpLambda(4)
    }
    
    override fun invoke() {
        when (index) {
            0 -> { /* no-op */ }
            1 -> { /* no-op */ }
            2 -> { /* no-op */ }
            3 -> { /* no-op */ }
            4 -> { /* no-op */ }
        }
    }
}
