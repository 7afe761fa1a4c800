/*
 * Handles a dropdown pick by writing the chosen id and a display label into the view model's state
 * flow, then closing the dropdown.
 */
package app.toolkit

import androidx.compose.runtime.MutableState
import app.ui.lists.ListEntry
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto
import com.talvitor.work.presentation.screens.toolkits.ToolKitDispatchViewModel
import kotlinx.coroutines.flow.update

// kind 0 handles a picked site object, any other kind a picked list entry; both close the dropdown.
class DispatchSelectLambda(private val viewModel: ToolKitDispatchViewModel, private val expandedState: MutableState<Boolean>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
        0 -> {
            val o = p1 as SiteObjectDto
            // The site label joins name and address with " · ", or is just the name when address
            // is null. The state update runs before submitDispatch, so the chosen site is already
            // in state when it is called.
            viewModel.mutableState.update { it.copy(siteId = o.id, siteLabel = o.name + (o.address?.let { a -> " · " + a } ?: "")) }
            viewModel.submitDispatch()
            expandedState.value = false
        }
        else -> {
            val u = p1 as ListEntry
            // Busy entries get the " (занят)" suffix but can still be picked.
            viewModel.mutableState.update { it.copy(itemId = u.id, itemLabel = u.name + (if (u.busy) " (занят)" else "")) }
            expandedState.value = false
        }}
    }
}
