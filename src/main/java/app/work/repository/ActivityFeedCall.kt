/*
 * Captures offset and limit, so each invocation fetches that slice of the curator activity feed.
 */
package app.work.repository

class ActivityFeedCall(private val repository: CuratorRepository, private val offset: Int, private val limit: Int) : suspend () -> Any? {

    override suspend fun invoke() = this.repository.curatorApi.getActivityFeed(this.offset, this.limit)
}
