/*
 * Sends one reassignment for installerId through the team repository's api, with installer as the
 * request value.
 */
package app.work.repository

import app.remote.dto.ReassignRequest

class ReassignInstallerAction(
    private val repo: TeamRepository,
    private val installerId: String,
    private val installer: String,
) {

    suspend operator fun invoke(): ReassignResponse = repo.api.reassignInstaller(
        installerId,
        ReassignRequest(installer),
    )
}
