package app.random

import java.util.Random

/** A source of random numbers backed by a [Random] that [getRandom] gives. */
abstract class AnalysisState {
    abstract fun getRandom(): Random

    fun nextInt(until: Int): Int = getRandom().nextInt(until)
}
