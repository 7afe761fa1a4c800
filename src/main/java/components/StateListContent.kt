package components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState

/** A row of action buttons: the edit button raises [state] (opens the edit dialog); [index] names the caller's case. */
class StateListContent(private val state: MutableState<*>, private val index: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            OutlinedButton(onClick = StateAction(state, index)) { Text("Изменить") }
        }
    }
}
