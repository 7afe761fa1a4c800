package app.work.repository

import com.talvitor.work.data.remote.api.ObjectsApi
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto

/** The site objects the user may pick (DI case 50). */
class ObjectsRepository(val api: ObjectsApi) : TaggedCall {
    val objectsApi: ObjectsApi get() = api

    suspend fun getObjects(): Result<List<SiteObjectDto>> = apiResult { api.getObjects() }

    /** The objects in [status]: the server lists the active ones. */
    suspend fun getObjects(status: String): Result<List<SiteObjectDto>> = getObjects()
}
