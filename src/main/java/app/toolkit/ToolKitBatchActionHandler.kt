/*
 * Handles callbacks that carry one value: kind 0 toggles partial-accept mode, and any other kind
 * sets the search query.
 */
package app.toolkit

import com.talvitor.work.presentation.screens.toolkits.ToolKitBatchViewModel
import kotlinx.coroutines.flow.update

class ToolKitBatchActionHandler(
    private val viewModel: ToolKitBatchViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as Boolean
                viewModel.mutableState.update {
                    val current = it.partialAcceptMode
                    // Turning the mode on (current false) empties the selection; turning it off
                    // keeps the selection as it is.
                    it.copy(
                        partialAcceptMode = !current,
                        selectedAcceptIds = if (!current) emptySet() else it.selectedAcceptIds
                    )
                }
            }

            else -> {
                // value must be a non-null String, or the cast throws.
                viewModel.setSearchQuery(value as String)
            }
        }
    }
}
