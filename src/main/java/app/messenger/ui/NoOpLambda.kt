/*
 * Provides nineteen shared callbacks that do nothing when invoked; each companion constant wraps
 * its own index, so they are distinct objects with identical behavior.
 */
package app.messenger.ui

/** Shared no-op lambdas. */
class NoOpLambda(private val index: Int) : () -> Unit {
    override fun invoke() {
        // Every branch yields Unit, and an index outside 0 to 18 matches no branch, so invoking
        // any instance has no effect.
        when (index) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> Unit
            6 -> Unit
            7 -> Unit
            8 -> Unit
            9 -> Unit
            10 -> Unit
            11 -> Unit
            12 -> Unit
            13 -> Unit
            14 -> Unit
            15 -> Unit
            16 -> Unit
            17 -> Unit
            18 -> Unit
        }
    }

    /**
     * Each constant is built once, when the companion is initialized, so callers share the same
     * instance instead of creating new lambdas.
     */
    companion object {
        val LAMBDA_0: () -> Unit = NoOpLambda(0)
        val LAMBDA_1: () -> Unit = NoOpLambda(1)
        val LAMBDA_2: () -> Unit = NoOpLambda(2)
        val LAMBDA_3: () -> Unit = NoOpLambda(3)
        val LAMBDA_4: () -> Unit = NoOpLambda(4)
        val LAMBDA_5: () -> Unit = NoOpLambda(5)
        val LAMBDA_6: () -> Unit = NoOpLambda(6)
        val LAMBDA_7: () -> Unit = NoOpLambda(7)
        val LAMBDA_8: () -> Unit = NoOpLambda(8)
        val LAMBDA_9: () -> Unit = NoOpLambda(9)
        val LAMBDA_10: () -> Unit = NoOpLambda(10)
        val LAMBDA_11: () -> Unit = NoOpLambda(11)
        val LAMBDA_12: () -> Unit = NoOpLambda(12)
        val LAMBDA_13: () -> Unit = NoOpLambda(13)
        val LAMBDA_14: () -> Unit = NoOpLambda(14)
        val LAMBDA_15: () -> Unit = NoOpLambda(15)
        val LAMBDA_16: () -> Unit = NoOpLambda(16)
        val LAMBDA_17: () -> Unit = NoOpLambda(17)
        val LAMBDA_18: () -> Unit = NoOpLambda(18)
    }
}
