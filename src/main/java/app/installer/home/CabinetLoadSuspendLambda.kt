/*
 * Requests cabinet cabinetId from repository in "in_progress" mode, then refreshes lastCabinetId
 * if one is set.
 */
package app.installer.home

import com.talvitor.work.presentation.screens.installer.InstallerHomeViewModel

internal suspend fun InstallerHomeViewModel.loadCabinet(cabinetId: String) {
    repository.getCabinet(cabinetId = cabinetId, mode = "in_progress", floorNumber = null)
    val currentCabinetId = lastCabinetId
    if (currentCabinetId != null) {
        refreshCabinet(currentCabinetId)
    }
}
