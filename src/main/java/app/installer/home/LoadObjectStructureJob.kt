/*
 * Loads an object's structure from the repository without forcing a refresh. On success it
 * publishes the structure, stores the object id in preferences and flattens floors, zones and
 * cabinets into CabinetOption rows, ordered by floor and then zone. On failure it logs the error
 * and sets a fixed error message, leaving the earlier cabinet list as it was.
 */
package app.installer.home

import android.util.Log
import androidx.core.content.edit
import com.talvitor.work.presentation.screens.installer.InstallerHomeViewModel

/**
 * Loads the structure of an object and flattens its floors and zones into a cabinet list.
 *
 * @param objectId The object ID to load.
 */
internal suspend fun InstallerHomeViewModel.LoadObjectStructureJob(objectId: String) {
    val result = repository.fetchStructure(objectId, refresh = false)
    result.onSuccess { structure ->
        mutableCurrentCabinet.value = structure
        prefsManager.getPrefs().edit { putString("cur_object_id", objectId) }

        // For example, floor 1 with zone A holding 2 cabinets and zone B holding 1, plus floor 2
        // with zone A holding 1, gives four rows, each tagged with its floor number and zone code.
        val cabinets = buildList {
            for (floorNode in structure.floors) {
                val floorCabinets = buildList {
                    for (zoneNode in floorNode.zones) {
                        zoneNode.cabinets.forEach { cabState ->
                            val dto = cabState.cabinet
                            add(
                                CabinetOption(
                                    id = dto.id,
                                    cabinetNumber = dto.cabinetNumber,
                                    zoneCode = zoneNode.zone.zoneCode,
                                    floorNumber = floorNode.floor.floorNumber,
                                    status = dto.status
                                )
                            )
                        }
                    }
                }
                addAll(floorCabinets)
            }
        }
        mutableCabinets.value = cabinets
        lastCabinetId = objectId
        mutableError.value = null
    }.onFailure { ex ->
        Log.w(
            "InstallerHomeViewModel",
            "Не удалось загрузить структуру объекта $objectId: ${ex.message}"
        )
        mutableError.value = "Не удалось загрузить структуру объекта"
    }
    // Cleared after both success and failure, so a failed load does not leave the pending id set.
    pendingCabinetId = null
}
