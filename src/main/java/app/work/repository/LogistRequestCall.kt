/*
 * Fetches one request by its id through the owning LogistRepository's api.
 */
package app.work.repository

class LogistRequestCall(
    private val owner: LogistRepository,
    private val requestId: String
) {
    suspend operator fun invoke() = owner.api.getRequest(requestId)
}
