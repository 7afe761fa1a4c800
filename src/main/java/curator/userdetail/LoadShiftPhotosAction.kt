/*
 * Loads the photos for one shift into view-model state. A dedicated photos-loading flag is cleared
 * on both success and failure.
 */
package curator.userdetail

import android.util.Log
import com.talvitor.work.presentation.screens.curator.userdetail.CuratorUserDetailViewModel
import kotlinx.coroutines.flow.update

internal suspend fun LoadShiftPhotosAction(
    viewModel: CuratorUserDetailViewModel,
    shiftId: String
) {
    viewModel.state.update { it.copy(isPhotosLoading = true) }
    // Fetches every photo and then filters by shiftId on the device. When no photo matches, the
    // result is an empty list, which looks the same as a failure.
    viewModel.curatorRepository.getShiftPhotos().onSuccess { allPhotos ->
        val filtered = allPhotos.filter { it.shiftId == shiftId }
        viewModel.state.update {
            it.copy(
                isPhotosLoading = false,
                shiftPhotos = filtered
            )
        }
    }.onFailure { error ->
        Log.e("CuratorUserDetail", "Ошибка загрузки фото смены", error)
        viewModel.state.update {
            it.copy(isPhotosLoading = false, shiftPhotos = emptyList())
        }
    }
}
