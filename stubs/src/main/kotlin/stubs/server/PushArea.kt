// Part of the stand-in for the app's REST server, for runs and tests (not the real server).
// Area "push/*" (the app's PushApi): the FCM tokens of the signed-in users' devices. Paths and
// bodies: stubs/API-notifications.md.
package stubs.server

import kotlinx.serialization.json.JsonObject

class PushData {
    /** FCM token -> the registration as posted (fcmToken, platform, deviceId, appVersion) plus userId. */
    val tokens = LinkedHashMap<String, JsonObject>()

    /** Every register/unregister in order: "register:<token>" / "unregister:<token>". */
    val log = ArrayList<String>()

    fun tokensOf(userId: String): List<String> = tokens.filterValues { it.str("userId") == userId }.keys.toList()
}

object PushArea : Area {
    override fun install(routes: Routes, core: Core) {
        val data = core.data(PushData::class) { PushData() }

        routes.post("push/register") { call ->
            val token = call.need("fcmToken", "fcm_token", "token")
            data.tokens[token] = JsonObject(call.body + obj("fcmToken" to token, "userId" to call.me().id,
                "deviceId" to (call.str("deviceId", "device_id") ?: call.deviceId), "registeredAt" to nowIso()))
            data.log += "register:$token"
            Reply.json(obj("status" to "ok"))
        }

        routes.delete("push/unregister") { call ->
            val token = call.query["fcm_token"]?.takeIf { it.isNotBlank() } ?: call.need("fcmToken", "fcm_token")
            val row = data.tokens[token]
            if (row != null && row.str("userId") != call.me().id) throw HttpError(403, "Токен принадлежит другому пользователю")
            data.tokens.remove(token)
            data.log += "unregister:$token"
            Reply.json(obj("status" to if (row != null) "ok" else "not_found"))
        }
    }
}
