/*
 * Facts failure state; its toString gives exactly the same text as ChatErrorState's.
 */
package app.analytics.ui

data class FactsErrorState(val message: String) : FactsState {
    override fun toString(): String = "Error(message=$message)"
}
