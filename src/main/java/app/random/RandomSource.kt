package app.random

import java.util.Random

class RandomSource : AnalysisState() {

    val randomHolder = AskError(0)

    /**
     * Throws ClassCastException if the holder's value is not a java.util.Random.
     */
    override fun getRandom(): Random = randomHolder.get() as Random
}
