// Part of the stand-in for the app's REST server, for runs and tests (not the real server).
// Area "brand/*" (the app's BrandCoreApi, used by RoleRepository): the roles the signed-in user
// holds and the choice of the active one. Paths and bodies: stubs/API-auth.md.
package stubs.server

object BrandCoreArea : Area {
    override fun install(routes: Routes, core: Core) {
        routes.get("brand/my-roles") { call ->
            val me = call.me()
            Reply.json(me.roles.map { role ->
                obj("role" to role, "active" to (role == me.role), "userId" to me.id, "assignedAt" to me.createdAt)
            })
        }

        for (m in listOf("POST", "PUT")) {
            routes.add(m, "brand/active-role", Access.REQUIRED) { call ->
                val role = call.need("role").lowercase()
                if (role !in KNOWN_ROLES) throw HttpError(422, "Неизвестная роль: $role")
                val me = call.me()
                if (role !in me.roles) throw HttpError(403, "Роль $role не назначена пользователю")
                me.role = role
                Reply.json(obj("status" to "ok", "role" to role, "activeRole" to role, "roles" to me.roles.toList()))
            }
        }
    }
}
