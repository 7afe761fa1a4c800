/*
 * Click handler that appends a trimmed key/value pair to the shared list and then clears both
 * inputs.
 */
package coordinator

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

class AddEntryAction(private val entries: SnapshotStateList<Pair<String, String>>, private val keyState: MutableState<String>, private val valueState: MutableState<String>) : () -> Unit {
    override fun invoke(): Unit {
        // Whitespace-only input does nothing, and " a " is stored as "a".
        if (keyState.value.isNotBlank() && valueState.value.isNotBlank()) { entries.add(Pair(keyState.value.trim(), valueState.value.trim())); keyState.value = ""; valueState.value = "" }
    }
}
