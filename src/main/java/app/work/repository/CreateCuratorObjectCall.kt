/*
 * Hands a ready CreateObjectRequest unchanged to createCuratorObject on the curator service's api.
 */
package app.work.repository

import com.talvitor.work.data.remote.dto.objects.CreateObjectRequest

class CreateCuratorObjectCall(val repository: CuratorService, val request: CreateObjectRequest) {
    suspend operator fun invoke() = repository.api.createCuratorObject(request)

}
