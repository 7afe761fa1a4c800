/*
 * Loads every tool, with no status or category filter, into the view model's state: it sets the
 * loading flag and clears any old error first, then stores either the list or an error message.
 */
package app.tools.ui2

import android.util.Log
import com.talvitor.work.presentation.screens.tools.ToolIssueViewModel

suspend fun ToolIssueViewModel.loadTools() {
        _state.value = _state.value.copy(isLoading = true, error = null)
        
        // Load ALL tools, no filters
        val result = toolsRepository.getTools(status = null, category = null)
        
        result.onSuccess { tools ->
            Log.d("ToolIssueViewModel", "Loaded ${tools.size} tools (all statuses)")
            _state.value = _state.value.copy(
                tools = tools,
                isLoading = false
            )
        }.onFailure { error ->
            Log.e("ToolIssueViewModel", "Failed to load tools", error)
            // A failure without a message falls back to a fixed user-facing text.
            _state.value = _state.value.copy(
                isLoading = false,
                error = error.message ?: "Не удалось загрузить инструменты"
            )
        }
    }
