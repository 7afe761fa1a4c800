package app.work.repository

import com.talvitor.work.data.remote.api.ObjectV3Api
import com.talvitor.work.data.remote.dto.object_v3.CabinetDto
import com.talvitor.work.data.remote.dto.object_v3.CreateCabinetRequest
import com.talvitor.work.data.remote.dto.object_v3.CreateWindowRequest
import com.talvitor.work.data.remote.dto.object_v3.FloorDto
import com.talvitor.work.data.remote.dto.object_v3.WindowDto
import com.talvitor.work.data.remote.dto.object_v3.ZoneDto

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

    /** Loads the structure of object [objectId] (SelectSiteContinuation, once an object is picked). */
    suspend fun syncObject(objectId: java.util.UUID): Result<ObjectTree> = getObjectTree(objectId.toString())

    suspend fun getCabinet(cabinetId: String): Result<CabinetDto> = apiResult { api.getCabinet(cabinetId) }

    /** The cabinet, opened in [mode] ("in_progress" marks it as worked in). */
    suspend fun getCabinet(cabinetId: String, mode: String?, floorNumber: Int?): Result<CabinetDto> =
        apiResult { api.getCabinet(cabinetId, mode, floorNumber) }

    /** Adds cabinet [number] to zone [zoneId] (of floor [floorId] when known). */
    suspend fun createCabinet(floorId: String?, zoneId: String, number: String): Result<CabinetDto> =
        apiResult { api.createCabinet(CreateCabinetRequest(floorId, zoneId, number)) }

    /** Adds window [number] to cabinet [cabinetId]. */
    suspend fun createWindow(cabinetId: String, number: Int): Result<WindowDto> =
        apiResult { api.createWindow(cabinetId, CreateWindowRequest(number)) }

    /** The object's floors, zones, cabinets and their windows. */
    suspend fun fetchStructure(objectId: String, refresh: Boolean): Result<ObjectTree> =
        apiResult { api.getObjectStructure(objectId, refresh.takeIf { it }) }.map { tree ->
            ObjectTree(
                tree.floors.map { f ->
                    FloorNode(FloorDto(f.id, f.floorNumber), f.zones.map { z -> ZoneNode(ZoneDto(z.id, z.zoneCode), z.cabinets.map { CabinetNode(it.toCabinetDto(), it.windows) }) })
                },
                isDemo = false,
            )
        }

    /** The object's tree for its screen (LoadObjectTree): floors, zones, cabinets and windows. */
    suspend fun loadTree(objectId: String, refresh: Boolean): Result<ObjectTree> = fetchStructure(objectId, refresh)

    /**
     * Cabinet [cabinetNumber] of floor [floorLocalId] of object [objectLocalId] (FetchCabinet): the
     * one the tree holds, else added to the floor's first zone.
     */
    suspend fun fetchCabinet(floorLocalId: String, objectLocalId: String, cabinetNumber: String): Result<CabinetDto> =
        fetchStructure(objectLocalId, true).mapCatching { tree ->
            val floor = tree.floors.firstOrNull { it.floor.id == floorLocalId } ?: error("Этаж не найден")
            floor.zones.flatMap { it.cabinets }.firstOrNull { it.cabinet.cabinetNumber == cabinetNumber }?.cabinet
                ?: createCabinet(floorLocalId, (floor.zones.firstOrNull() ?: error("Зона не найдена")).zone.id, cabinetNumber).getOrThrow()
        }
}
