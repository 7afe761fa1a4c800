package app.foreman.installerdetail

import app.remote.dto.ReassignResponse
import app.work.repository.InstallerPauseStatsCall
import app.work.repository.ReassignInstallerAction
import app.work.repository.TeamRepository
import app.work.repository.apiResult
import kotlinx.serialization.json.JsonObject
import retrofit2.Response

// The team repository's calls by the names the installer detail's steps use them.

/** The installer's pause statistics ([teamId] and [range] narrow them), through InstallerPauseStatsCall. */
@Suppress("UNCHECKED_CAST")
suspend fun TeamRepository.fetchPauseStats(installerId: String, teamId: String?, range: String?): Result<JsonObject> =
    apiResult { InstallerPauseStatsCall(this, teamId, installerId, range)() as Response<JsonObject> }

/** Moves the installer to the site object [objectId], through ReassignInstallerAction. */
suspend fun TeamRepository.reassignInstaller(installerId: String, objectId: String): Result<ReassignResponse> =
    runCatching { ReassignInstallerAction(this, installerId, objectId)() }
