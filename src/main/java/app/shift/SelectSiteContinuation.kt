/*
 * Selects a site through objectsSource. On success it stores the site's id and name; on failure it
 * sets errorMessage.
 */
package app.shift

import com.talvitor.work.presentation.screens.shift.ShiftViewModel
import java.util.UUID

internal suspend fun ShiftViewModel.selectSite(siteId: String) {
    objectsSource.selectObject(siteId)
        .onSuccess {
            selectedSiteId.value = siteId
            // The name is null when the site isn't in siteObjects.
            selectedSiteName.value =
                siteObjects.value.firstOrNull { it.id == siteId }?.name
            // An id that isn't a UUID skips the sync instead of throwing.
            val siteUuid = try {
                UUID.fromString(siteId)
            } catch (e: Exception) {
                null
            }
            if (siteUuid != null) objectSync.syncObject(siteUuid)
        }.onFailure {
            errorMessage.value = it.message ?: "Ошибка смены объекта"
        }
}
