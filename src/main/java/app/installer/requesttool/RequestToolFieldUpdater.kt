/*
 * Picks the target field once from the index and returns a text callback that copies each new
 * value into the view model's state.
 */
package app.installer.requesttool

import com.talvitor.work.presentation.screens.installer.tools.RequestToolViewModel

// 0 — название инструмента, иначе — комментарий; каждое изменение сбрасывает ошибку.
internal val RequestToolFieldUpdater: (RequestToolViewModel, Int) -> (String) -> Unit = { viewModel, fieldIndex ->
    when (fieldIndex) {
        // Any index other than 0, including a negative one, edits the comment instead.
        0 -> { value: String ->
            viewModel.mutableState.value = viewModel.mutableState.value.copy(toolName = value, error = null)
        }

        else -> { value: String ->
            viewModel.mutableState.value = viewModel.mutableState.value.copy(comment = value, error = null)
        }
    }
}
