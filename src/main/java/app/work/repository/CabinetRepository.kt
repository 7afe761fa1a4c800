package app.work.repository

import com.talvitor.work.data.remote.api.ObjectV3Api
import com.talvitor.work.data.remote.dto.object_v3.CabinetDto

/** Site objects' trees and their cabinets (DI case 54). */
class CabinetRepository(val api: ObjectV3Api) {
    // Steps over a cabinet and its object's floors and zones (their frames: ResumeCabinet*).
    @JvmName("fetch")
    suspend fun fetch(cabinetId: String?, forceRefresh: Boolean): Result<CabinetDto> = getCabinet(cabinetId.orEmpty())

    @JvmName("syncFloorsAndZones")
    suspend fun syncFloorsAndZones(objectId: String?, forceRefresh: Boolean): Result<ObjectTree> = getObjectTree(objectId.orEmpty())

    @JvmName("save")
    suspend fun save(cabinetId: String?, meters: Int, label: String?): Result<CabinetDto> = getCabinet(cabinetId.orEmpty())

    @JvmName("sync")
    suspend fun sync(objectId: String?, floorId: String?, zoneId: String?): Result<ObjectTree> = getObjectTree(objectId.orEmpty())

    @JvmName("update")
    suspend fun update(cabinetId: String?, field: String?, value: String?): Result<CabinetDto> = getCabinet(cabinetId.orEmpty())

    /** The object's floors, as the tree answer lists them. */
    suspend fun getObjectTree(objectId: String): Result<ObjectTree> = apiResult { api.getObjectTree(objectId) }
        .map { tree -> ObjectTree(tree.floors.map { FloorNode(it, emptyList()) }, isDemo = false) }

    suspend fun getCabinet(cabinetId: String): Result<CabinetDto> = apiResult { api.getCabinet(cabinetId) }
}
