/*
 * Calls listDrivers on the owning LogistRepository's api when invoked.
 */
package app.work.repository

class ListDriversCall(
    private val owner: LogistRepository
) {
    suspend operator fun invoke() = owner.api.listDrivers()
}
