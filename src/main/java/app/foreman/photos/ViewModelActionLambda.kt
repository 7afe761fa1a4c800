/*
 * Action callback for the photos screen. Kind 0 reloads photos in a coroutine. Any other kind
 * closes the reject dialog.
 */
package app.foreman.photos

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.foreman.photos.ForemanPhotosViewModel
import kotlinx.coroutines.launch

class ViewModelActionLambda(val viewModel: ForemanPhotosViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // loadPhotos suspends, so it runs in viewModelScope and is cancelled with the view
            // model.
            0 ->
                viewModel.viewModelScope.launch {
                    viewModel.loadPhotos()
                }
            else ->
                viewModel.mutableState.value = viewModel.mutableState.value.copy(
                    showRejectDialog = false,
                    photoId = null,
                    rejectReason = "",
                )
        }
    }
}
