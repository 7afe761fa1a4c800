package app.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.action.AiPhotoSearchState
import com.talvitor.work.presentation.screens.curator.ai.AiPhotoSearchViewModel

/**
 * A click of the AI photo search (PhotoSearchCardContent's button, kind 12): the keyboard goes and
 * the typed query is searched again.
 */
class ClickAction(
    private val keyboard: SoftwareKeyboardController?,
    private val viewModel: AiPhotoSearchViewModel,
    private val query: MutableState<String>,
    private val uiState: State<AiPhotoSearchState>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        keyboard?.hide()
        viewModel.search(query.value)
    }
}
