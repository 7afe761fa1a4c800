package app.ui.buttons

import app.icons.Icons
import com.talvitor.work.data.local.database.entities.ShiftEntity
import com.talvitor.work.presentation.components.ShiftControlBarViewModel
import java.io.File

/**
 * Сохраняет фото-отчёт по смене, фиксирует finishShift и помечает результат в UI.
 */
suspend fun ShiftPhotoFinisher(
    viewModel: ShiftControlBarViewModel,
    photoFile: File,
    latitude: Double?,
    longitude: Double?
) {
    // With no active shift, or one without an id, this returns without changing the pause state,
    // so the UI shows nothing.
    val entity: ShiftEntity = viewModel.shiftDao.findActiveShift() ?: return
    val shiftId = entity.id ?: return

    viewModel.mutablePauseState.value = ShiftActionLoading
    // A failed photo upload is logged. The shift is still finished below, and the UI then reports
    // that the photo was not saved.
    val photoResult = viewModel.driverRepo.finishShiftPhoto(
        shiftId = shiftId,
        photoFile = photoFile,
        latitude = latitude,
        longitude = longitude
    ).onFailure { android.util.Log.e("ShiftControl", "finishShift photo failed: ${it.message}") }
    Icons.finishShift(viewModel.shiftRepo, shiftId)
        .onSuccess {
            viewModel.mutablePauseState.value =
                if (photoResult.isSuccess) ShiftActionSuccess("✅ Смена завершена · фото сохранено")
                else ShiftActionError("Смена завершена, но фото не сохранено: ${photoResult.exceptionOrNull()?.message}")
        }
        .onFailure { viewModel.mutablePauseState.value = ShiftActionError("Ошибка финиша: ${it.message}") }
}
