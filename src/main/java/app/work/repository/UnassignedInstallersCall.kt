/*
 * Calls getUnassignedInstallers on the owning CuratorRepository's api when invoked.
 */
package app.work.repository

class UnassignedInstallersCall(
    private val owner: CuratorRepository
) {
    suspend operator fun invoke() = owner.api.getUnassignedInstallers()
}
