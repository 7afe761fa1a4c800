// Part of the stand-in for the app's REST server, for runs and tests (not the real server).
// Area "user/*" (the app's UserApi): the signed-in user, profile, name, password change, active
// role, avatar, own hourly rate. Paths and bodies: stubs/API-auth.md.
package stubs.server

import kotlinx.serialization.json.JsonObject

class UserData {
    /** userId -> hourly rate set for that user (others get the default of their role). */
    val rates = HashMap<String, Double>()

    /** Every profile change as posted (userId in ownerId). */
    val profileEdits = Table("profile-edit-")
}

object UserArea : Area {
    val DEFAULT_RATES = mapOf(
        "installer" to 450.0, "senior_worker" to 500.0, "worker" to 400.0, "foreman" to 600.0,
        "driver" to 420.0, "engineer" to 650.0,
    )

    override fun install(routes: Routes, core: Core) {
        val data = core.data(UserData::class) { UserData() }

        /** Lays the profile fields of [body] over [a]; absent fields stay as they were. */
        fun applyProfile(a: Account, body: JsonObject) {
            body.str("firstName", "first_name")?.let { a.firstName = it; a.fullNameOverride = null }
            body.str("lastName", "last_name")?.let { a.lastName = it; a.fullNameOverride = null }
            // A full name given as such is shown as given.
            body.str("fullName", "full_name", "name")?.let { a.fullNameOverride = it.trim().ifEmpty { null } }
            body.str("email")?.let { a.email = it }
            body.str("city")?.let { a.city = it }
            body.str("telegram")?.let { a.telegram = it }
            body.str("about")?.let { a.about = it }
            data.profileEdits.insert(body, a.id)
        }

        routes.get("user/me") { call -> Reply.json(call.me().toJson()) }
        for (m in listOf("PUT", "PATCH")) {
            routes.add(m, "user/me", Access.REQUIRED) { call -> applyProfile(call.me(), call.body); Reply.json(call.me().toJson()) }
            routes.add(m, "user/profile", Access.REQUIRED) { call -> applyProfile(call.me(), call.body); Reply.json(call.me().toProfileJson()) }
        }
        routes.get("user/profile") { call -> Reply.json(call.me().toProfileJson()) }

        for (m in listOf("POST", "PUT", "PATCH")) {
            routes.add(m, "user/name", Access.REQUIRED) { call ->
                call.need("fullName", "full_name", "name")
                applyProfile(call.me(), call.body)
                Reply.json(call.me().toJson())
            }
            routes.add(m, "user/role", Access.REQUIRED) { call ->
                val role = call.need("role").lowercase()
                if (role !in KNOWN_ROLES) throw HttpError(422, "Неизвестная роль: $role")
                val me = call.me()
                if (role !in me.roles) throw HttpError(403, "Роль $role не назначена пользователю")
                me.role = role
                Reply.json(me.toJson())
            }
        }

        routes.post("user/change-password") { call ->
            val old = call.need("oldPassword", "old_password")
            val new = call.need("newPassword", "new_password")
            val me = call.me()
            if (me.password != old) throw HttpError(400, "Неверный текущий пароль")
            if (new.length < 6) throw HttpError(422, "Пароль должен быть не короче 6 символов")
            me.password = new
            Reply.json(obj("message" to "Пароль обновлён"))
        }

        routes.post("user/avatar") { call ->
            val part = call.parts.firstOrNull { it.name in setOf("file", "avatar", "photo", "image") }
                ?: call.parts.firstOrNull { it.fileName != null }
            val (bytes, type, name) = when {
                part != null -> Triple(part.data, part.contentType, part.fileName)
                call.rawBody.isNotEmpty() && !call.contentType.startsWith("multipart") -> Triple(call.rawBody, call.contentType, null)
                else -> throw HttpError(422, "Файл не передан")
            }
            val me = call.me()
            me.avatarUrl = core.baseUrl + core.storeFile(bytes, type, name, me.id)
            Reply.json(obj("avatarUrl" to me.avatarUrl, "avatar_url" to me.avatarUrl))
        }

        routes.get("user/my-rate") { call ->
            val me = call.me()
            val own = data.rates[me.id]
            Reply.json(obj(
                "hourlyRate" to (own ?: DEFAULT_RATES[me.role] ?: 400.0),
                "hourly_rate" to (own ?: DEFAULT_RATES[me.role] ?: 400.0),
                "role" to me.role,
                "currency" to "RUB",
                "isDefault" to (own == null),
                "is_default" to (own == null),
            ))
        }
    }
}
