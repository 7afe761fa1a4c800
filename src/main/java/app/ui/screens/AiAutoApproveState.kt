/*
 * Holds the AI auto-approve screen state: threshold, loading and saving flags, error text.
 */
package app.ui.screens

data class State(
    val threshold: Int = 0,
    val loading: Boolean = true,
    val saving: Boolean = false,
    val error: String? = null
)
