package app.screens2

/** A site object a new batch can be sent to. */
data class TargetObject(val id: String, val name: String)

/** The site objects a batch can go to, from the objects repository (DI case 50); the server lists the [status] ones. */
suspend fun app.work.repository.TaggedCall.loadObjects(status: String): Result<List<TargetObject>> =
    (this as app.work.repository.ObjectsRepository).getObjects().map { list -> list.map { TargetObject(it.id, it.name) } }
