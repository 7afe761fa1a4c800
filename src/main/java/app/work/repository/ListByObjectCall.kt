package app.work.repository

/**
 * Keeps the object id; the list is fetched only when invoke runs.
 */
class ListByObjectCall(
    private val repository: ToolTransferRepository, private val objectId: String,
) {
    suspend operator fun invoke() = repository.api.listByObject(objectId)
}
