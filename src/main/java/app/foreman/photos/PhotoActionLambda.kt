/*
 * Click handler for one photo. Kinds 0 and 2 launch approvePhoto in a coroutine. Any other kind
 * calls selectPhoto on the spot.
 */
package app.foreman.photos

import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.remote.dto.team.ForemanPhotoDto
import com.talvitor.work.presentation.screens.foreman.photos.ForemanPhotosViewModel
import kotlinx.coroutines.launch

class PhotoActionLambda(
    val viewModel: ForemanPhotosViewModel,
    val photo: ForemanPhotoDto,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 2 -> {
                val photoId = photo.id
                // Tying the coroutine to viewModelScope cancels the approval if the view model is
                // cleared first.
                viewModel.viewModelScope.launch {
                    viewModel.approvePhoto(photoId)
                }
            }
            else ->
                viewModel.selectPhoto(photo.id)
        }
    }
}
