/*
 * Asks the repository to approve the photo, then on success removes team members whose id equals
 * the photo id and refreshes the dashboard; a failed approval puts its message in lastError.
 */
package app.curator.ui

import com.talvitor.work.presentation.screens.curator.CuratorViewModel

internal suspend fun approvePhotoTask(model: CuratorViewModel, photoId: String) {
    val result = model.curatorRepository.approvePhoto(photoId)
    if (result.isSuccess) {
        model.teamMembers.value = model.teamMembers.value.filterNot { it.id == photoId }
        val dashboardResult = model.curatorRepository.fetchDashboard()
        // A failed dashboard refresh changes nothing and is not reported.
        if (dashboardResult.isSuccess) {
            model.dashboard.value = dashboardResult.getOrThrow()
        }
    }
    result.exceptionOrNull()?.let {
        model.lastError.value = it.message ?: "Не удалось одобрить фото"
    }
}
