/*
 * Each invocation asks aiApi to verify idle state for the stored device id.
 */
package app.work.repository

class VerifyIdleCall(private val repository: AiRepository, private val deviceId: String?) : suspend () -> Any? {

    override suspend fun invoke() = this.repository.aiApi.verifyIdle(this.deviceId)
}
