package app.work.repository

import com.talvitor.work.data.remote.dto.objects.CreateObjectRequest
import com.talvitor.work.data.remote.dto.objects.SiteObjectDetailDto
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto

/**
 * The site objects' calls as the curator's object list steps name them (implemented by ObjectsRepository).
 */
interface TaggedCall {
    suspend fun getObjects(): Result<List<SiteObjectDto>>

    suspend fun createObject(request: CreateObjectRequest): Result<SiteObjectDto>

    suspend fun deleteObject(objectId: String): Result<Unit>

    suspend fun getObjectDetail(objectId: String): Result<SiteObjectDetailDto>
}
