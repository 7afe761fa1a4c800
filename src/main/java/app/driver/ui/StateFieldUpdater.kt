/*
 * Acts as a String callback: given a text, it sends onUpdate a copy of the stored state with the
 * field picked by fieldIndex replaced.
 */
package app.driver.ui

/** Утилита для обновления копии стейта при изменении поля. */
class StateFieldUpdater(
    private val onUpdate: (UiState) -> Unit,
    private val state: UiState,
    private val fieldIndex: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Every call copies the state captured at construction, so repeated calls on one instance
        // don't build on each other; indexes outside 0..6 take the else branch.
        when (fieldIndex) {
            0 -> onUpdate(state.copy(field0 = value))
            1 -> onUpdate(state.copy(field1 = value))
            2 -> onUpdate(state.copy(field2 = value))
            3 -> onUpdate(state.copy(field7 = value))
            4 -> onUpdate(state.copy(field3 = value))
            5 -> onUpdate(state.copy(field4 = value))
            6 -> onUpdate(state.copy(field5 = value))
            else -> onUpdate(state.copy(field6 = value))
        }
    }
}
