/*
 * Wraps a BatchActionBar call in a no-argument composable lambda so it can be passed as a slot.
 * All seven arguments go through unchanged and are captured when the wrapper is called.
 */
package app.toolkit

import androidx.compose.runtime.Composable
import com.talvitor.work.presentation.screens.toolkits.ToolKitBatchViewModel

internal fun BatchContentWrapper(
    title: String,
    enabled: Boolean,
    expanded: Boolean,
    count: Int,
    checked: Boolean,
    loading: Boolean,
    viewModel: ToolKitBatchViewModel,
): @Composable () -> Unit = {
    BatchActionBar(
        title = title,
        enabled = enabled,
        expanded = expanded,
        count = count,
        checked = checked,
        loading = loading,
        viewModel = viewModel,
    )
}
