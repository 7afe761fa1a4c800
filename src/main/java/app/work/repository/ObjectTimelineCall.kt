package app.work.repository

/**
 * Stores the timeline query; limit and the dates are sent unchecked.
 */
class ObjectTimelineCall(
    private val repository: RoleRepository, private val objectId: String,
    private val startDate: String?, private val endDate: String?, private val limit: Int,
) {
    /**
     * startDate and endDate are both String?, so their order matters.
     */
    suspend operator fun invoke() = repository.api.objectTimeline(objectId, startDate, endDate, limit)
}
