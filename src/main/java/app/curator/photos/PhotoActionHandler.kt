/*
 * Handles the reason confirmed in a photo dialog for one photo. Kind 0 launches a removal once the
 * reason is non-blank, and otherwise only writes an error message into the view model state. Any
 * other kind launches an approval with the reason as given. Both effects run in the view model's
 * scope.
 */
package app.curator.photos

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto
import com.talvitor.work.presentation.screens.curator.photos.CuratorPhotosViewModel
import kotlinx.coroutines.launch

// ── Single item actions ─────────────────────────────────────────────

class PhotoActionHandler(
    private val viewModel: CuratorPhotosViewModel,
    private val photo: CuratorPhotoDto,
    private val dialogState: MutableState<DialogState?>,
    private val actionKind: Int,
) : (String) -> Unit {
    override fun invoke(reason: String) {
        when (actionKind) {
            // Clearing dialogState comes after the if/else, so the dialog closes whether the
            // removal was launched or only the error was set.
            0 -> { val id = photo.id; if (reason.isBlank()) viewModel.mutableState.value = viewModel.mutableState.value.copy(errorMessage = "Введите причину") else viewModel.viewModelScope.launch(block = RemovePhotoEffect(viewModel, id, reason)); dialogState.value = null }
            else -> { val id = photo.id; viewModel.viewModelScope.launch(block = ApprovePhotoEffect(viewModel, id, reason)); dialogState.value = null }
        }
    }
}
