/*
 * Stores an object id; each invocation requests that object's curator detail from objectsApi.
 */
package app.work.repository

class CuratorObjectCall(private val repository: ObjectsRepository, private val objectId: String?) : suspend () -> Any? {

    override suspend fun invoke() = this.repository.objectsApi.getCuratorObjectDetail(this.objectId)
}
