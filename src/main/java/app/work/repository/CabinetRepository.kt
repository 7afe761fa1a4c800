package app.work.repository

import com.talvitor.work.data.remote.api.ObjectV3Api
import com.talvitor.work.data.remote.dto.object_v3.CabinetDto

/** Site objects' trees and their cabinets (DI case 54). */
class CabinetRepository(val api: ObjectV3Api) {
    /** The object's floors, as the tree answer lists them. */
    suspend fun getObjectTree(objectId: String): Result<ObjectTree> = apiResult { api.getObjectTree(objectId) }
        .map { tree -> ObjectTree(tree.floors.map { FloorNode(it, emptyList()) }, isDemo = false) }

    suspend fun getCabinet(cabinetId: String): Result<CabinetDto> = apiResult { api.getCabinet(cabinetId) }
}
