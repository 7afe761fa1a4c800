/*
 * Applies one of three updates to the tool-issue screen state, chosen by the kind given at
 * construction: kind 0 passes a string to setInstallerId, kind 1 writes the string directly into
 * installerId, and any other kind toggles a Tool in selectedTools. Each branch casts p1 to the
 * type it expects, so the caller must pair kind with a matching argument or the cast throws.
 */
package app.tools.ui2

import android.util.Log
import com.talvitor.work.data.models.Tool
import com.talvitor.work.presentation.screens.tools.ToolIssueViewModel
import kotlin.jvm.functions.Function1

class ToolIssueActions(private val viewModel: ToolIssueViewModel, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val p1Str = p1 as String
                viewModel.setInstallerId(p1Str)
            }
            1 -> {
                val p1Str = p1 as String
                // Replaces only installerId in a copy of the current state, without going through
                // setInstallerId.
                val state = viewModel._state
                state.value = state.value.copy(installerId = p1Str)
            }
            else -> {
                // Toggles the tool's selection; at most 40 tools can be selected at once
                val tool = p1 as Tool
                val state = viewModel._state
                // A mutable copy is edited and then published through copy(), so the previous
                // state's list is not changed in place.
                val newTools = state.value.selectedTools.toMutableList()
                val isSelected = newTools.any { it.id == tool.id }
                if (isSelected) {
                    // Matching by id removes every entry with that id, not just the first.
                    newTools.removeAll { it.id == tool.id }
                    Log.d("ToolIssueViewModel", "Removed tool: ${tool.name}, total: ${newTools.size}")
                    state.value = state.value.copy(selectedTools = newTools, operationStatus = null)
                } else {
                    // With 40 tools already selected, a 41st is not added: the list stays the same
                    // and only operationStatus gets the message, while successful adds and removes
                    // clear operationStatus to null.
                    if (newTools.size >= 40) {
                        Log.w("ToolIssueViewModel", "Cannot add tool: limit reached (40)")
                        state.value = state.value.copy(operationStatus = "Максимум 40 инструментов за раз")
                    } else {
                        newTools.add(tool)
                        Log.d("ToolIssueViewModel", "Added tool: ${tool.name}, total: ${newTools.size}")
                        state.value = state.value.copy(selectedTools = newTools, operationStatus = null)
                    }
                }
            }
        }
    }
}
