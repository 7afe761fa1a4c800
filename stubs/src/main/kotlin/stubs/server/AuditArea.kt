// Part of the stand-in for the app's REST server, for runs and tests (not the real server).
// Area "audit/*" (the app's AuditApi): the consents signed before an update is downloaded. Keyed by
// the signed-in user, or by the X-Device-Id when no valid token came. Paths and bodies: stubs/API-auth.md.
package stubs.server

class AuditData {
    /** Every consent as posted, with deviceId and ownerId (user id or null). */
    val consents = Table("consent-")

    /** "user:<id>" or "device:<id>" -> the consent item ids accepted. */
    val accepted = HashMap<String, LinkedHashSet<String>>()
}

object AuditArea : Area {
    override fun install(routes: Routes, core: Core) {
        val data = core.data(AuditData::class) { AuditData() }

        fun key(call: Call): String = call.user?.let { "user:${it.id}" }
            ?: call.deviceId?.let { "device:$it" }
            ?: throw HttpError(401, "Not authenticated")

        routes.post("audit/update-consent", Access.OPTIONAL) { call ->
            val key = key(call)
            call.need("fromVersion")
            call.need("toVersion")
            val items = call.body.arr("items") ?: throw HttpError(422, "Поле items обязательно")
            val ids = items.mapNotNull { (it as? kotlinx.serialization.json.JsonObject)?.str("id") }
            val row = data.consents.insert(
                kotlinx.serialization.json.JsonObject(call.body + obj("deviceId" to call.deviceId)), call.user?.id)
            data.accepted.getOrPut(key) { LinkedHashSet() } += ids
            Reply.json(obj("id" to row.str("id"), "accepted" to true, "agreedAt" to row.str("createdAt"), "canDownload" to true))
        }

        routes.get("audit/consents/accepted", Access.OPTIONAL) { call ->
            val ids = data.accepted[key(call)]?.toList() ?: emptyList<String>()
            // AcceptedConsentsResponse reads "accepted_ids"; both spellings are sent.
            Reply.json(obj("acceptedIds" to ids, "accepted_ids" to ids))
        }
    }
}
