package app.work.repository

import com.talvitor.work.data.remote.api.ObjectsApi
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto

/** The site objects the user may pick (DI case 50). */
class ObjectsRepository(val api: ObjectsApi) {
    val objectsApi: ObjectsApi get() = api

    suspend fun getObjects(): Result<List<SiteObjectDto>> = apiResult { api.getObjects() }
}
