package app.work.repository

/** The tasks one request set: those the server confirmed and the ids it did not. */
class TaskBatch(
    @JvmField val createdIds: List<String>,
    @JvmField val unconfirmedIds: List<String>,
)
