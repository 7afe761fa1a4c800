package app.work.repository

import app.remote.dto.ConsentItemDto
import app.remote.dto.UpdateConsentRequest
import app.remote.dto.UpdateConsentResponse
import app.remote.dto.VersionPolicyDto
import com.talvitor.work.data.remote.api.AuditApi
import com.talvitor.work.data.remote.api.VersionApi

/** The DI provider names this repository TaskRunner (version API, case 80; audit API, case 82). */
typealias TaskRunner = UpdateRepository

/**
 * The update gate's server calls: the version policy over [VersionApi] and the consents signed
 * before a download over [AuditApi]. Each call gives a Result: a failed HTTP status or a missing
 * body becomes a failure with the status in its message.
 */
class UpdateRepository(private val versionApi: VersionApi, private val auditApi: AuditApi) {

    /** The DI provider hands both APIs over untyped (ServiceProvider case 81). */
    constructor(versionApi: Any?, auditApi: Any?) : this(versionApi as VersionApi, auditApi as AuditApi)

    /** The ids of the consent items the server holds as accepted for this user (or device). */
    suspend fun fetchSignedItemIds(): Result<Set<String>> = runCatching {
        val response = auditApi.getAcceptedConsentIds()
        (response.body()?.takeIf { response.isSuccessful } ?: error("Ошибка ${response.code()}")).acceptedIds.toSet()
    }

    suspend fun fetchVersionPolicy(): Result<VersionPolicyDto> = runCatching {
        val response = versionApi.getVersionPolicy()
        response.body()?.takeIf { response.isSuccessful } ?: error("Ошибка ${response.code()}")
    }

    /** Registers the consent to [items] for the update from [fromVersion] to [toVersion]. */
    suspend fun signConsent(
        fromVersion: String,
        toVersion: String,
        items: List<ConsentItem>,
        deviceInfo: String,
        appBuild: Int,
    ): Result<UpdateConsentResponse> = runCatching {
        val request = UpdateConsentRequest(fromVersion, toVersion, items.map { ConsentItemDto(it.id, it.text) }, deviceInfo, appBuild)
        val response = auditApi.submitUpdateConsent(request)
        response.body()?.takeIf { response.isSuccessful } ?: error("Ошибка ${response.code()}")
    }
}
