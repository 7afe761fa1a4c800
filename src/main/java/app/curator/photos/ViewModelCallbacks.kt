/*
 * Routes one-argument callbacks by kind. Kind 0 casts the value to PhotoStatusFilter and sets the
 * status filter, kind 1 sets the object id, and any other kind starts selection mode. Kinds 1 and
 * up write mutableState directly through copy.
 */
package app.curator.photos

import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto
import com.talvitor.work.presentation.screens.curator.photos.CuratorPhotosViewModel

class ViewModelCallbacks(
    private val viewModel: CuratorPhotosViewModel,
    private val callbackKind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (callbackKind) {
            0 -> { val filter = value as PhotoStatusFilter; viewModel.setStatusFilter(filter) }
            // Changing the object filter leaves selection mode
            1 -> { val objectId = value as String?; viewModel.mutableState.value = viewModel.mutableState.value.copy(isSelectionMode = false, selectedPhotoIds = emptySet(), selectedObjectId = objectId) }
            else -> { val dto = value as CuratorPhotoDto; val id = dto.id; viewModel.mutableState.value = viewModel.mutableState.value.copy(isSelectionMode = true, selectedPhotoIds = setOf(id)) }
        }
    }
}
