/*
 * Shows a full-width lazy row with 8 dp between items, whose items come from StateListContent
 * built over the shared showEditDialog state.
 */
package coordinator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.StateListContent

class ActionButtonItem(val showEditDialog: MutableState<*>) {
    @Composable
    fun invoke(lazyItemScope: LazyItemScope) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = remember { StateListContent(showEditDialog, 16) },
        )
    }
}
