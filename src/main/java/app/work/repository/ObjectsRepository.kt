package app.work.repository

import com.talvitor.work.data.remote.api.ObjectsApi
import com.talvitor.work.data.remote.dto.objects.CreateObjectRequest
import com.talvitor.work.data.remote.dto.objects.SiteObjectDetailDto
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/** The site objects the user may pick (DI case 50). */
class ObjectsRepository(val api: ObjectsApi) : TaggedCall {
    // Steps over site objects (their frames: SnapshotContinuation, TokenContinuation, UploadContinuation).
    @JvmName("fetchToken")
    suspend fun fetchToken(objectId: String?, code: String?): Result<JsonObject> = apiResult { CuratorObjectCall(this, objectId)() }

    @JvmName("snapshot")
    suspend fun snapshot(status: String?, objectId: String?): Result<List<SiteObjectDto>> = getObjects()

    @JvmName("upload")
    suspend fun upload(): Result<List<SiteObjectDto>> = getObjects()

    val objectsApi: ObjectsApi get() = api

    override suspend fun getObjects(): Result<List<SiteObjectDto>> = apiResult { api.getObjects() }

    override suspend fun createObject(request: CreateObjectRequest): Result<SiteObjectDto> = apiResult { api.createObject(request) }

    override suspend fun deleteObject(objectId: String): Result<Unit> = runCatching {
        val response = api.deleteObject(objectId)
        if (!response.isSuccessful) throw ApiException(response)
    }

    override suspend fun getObjectDetail(objectId: String): Result<SiteObjectDetailDto> =
        apiResult { api.getCuratorObjectDetail(objectId) }.mapCatching { detailJson.decodeFromJsonElement(SiteObjectDetailDto.serializer(), it) }

    private val detailJson = Json { ignoreUnknownKeys = true }

    /** The user's object [id] (SelectSiteContinuation); fails when the user has no such object. */
    suspend fun selectObject(id: String): Result<SiteObjectDto> =
        getObjects().mapCatching { list -> list.firstOrNull { it.id == id } ?: throw IllegalArgumentException("Объект не найден") }

    /** The objects in one status (ActiveStatusCheck asks for "active"). */
    suspend fun getObjects(status: String): Result<List<SiteObjectDto>> = apiResult { api.getObjects(status) }
}
