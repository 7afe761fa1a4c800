/*
 * A zero-argument function that returns Unit and does nothing; the companion holds shared
 * instances for indexes 0 to 5.
 */
package app.driver.ui

class UnitLambda(private val index: kotlin.Int) : kotlin.jvm.functions.Function0<Unit> {
    companion object {
        val NOOP_0 = UnitLambda(0)
        val NOOP_1 = UnitLambda(1)
        val NOOP_2 = UnitLambda(2)
        val NOOP_3 = UnitLambda(3)
        val NOOP_4 = UnitLambda(4)
        val NOOP_5 = UnitLambda(5)
    }

    override fun invoke() = Unit
}
