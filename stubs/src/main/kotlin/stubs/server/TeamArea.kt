// Part of the stand-in for the app's REST server, for runs and tests (not the real server).
// Area "foreman/*", "team/*" (the app's TeamApi and InviteApi): the foreman's team (the installers
// whose foremanId is his), their shift status from the shift area's data, their tools and photos,
// an installer's detail, and the messages, material reports and daily reports the foreman sends, and the team invites
// (codes a foreman makes, an installer redeems to join his team).
// Paths and bodies: stubs/API-team.md, invites in stubs/API-tasks.md.
package stubs.server

import kotlinx.serialization.json.JsonObject

class TeamData {
    /** What foremen sent: kind ("message", "materials", "report"), foreman id, the body. */
    val sent = ArrayList<Triple<String, String, JsonObject>>()
    /** Tools handed to installers: id, name, installer id, status ("issued", "returned"). */
    val tools = ArrayList<Tool>()

    class Tool(val id: String, val name: String, val installerId: String?, var status: String)

    /** Invites foremen made: code, foreman_id, foreman_phone, installer_phone, status (active, used, cancelled, expired), created_at, expires_at, used_at. */
    val invites = Table("invite-")
}

object TeamArea : Area {
    /** Roles that lead a team. */
    private val LEADS = setOf("foreman", "coordinator", "curator", "admin")

    override fun install(routes: Routes, core: Core) {
        val data = core.data(TeamData::class) { TeamData() }
        val shifts = core.data(ShiftData::class) { ShiftData() }

        fun lead(call: Call): Account = call.me().also { if (it.role !in LEADS) throw HttpError(403, "Нет доступа") }
        fun team(lead: Account): List<Account> = core.accounts.all.filter { it.foremanId == lead.id }
        fun member(lead: Account, id: String): Account = team(lead).firstOrNull { it.id == id } ?: throw HttpError(404, "Монтажник не найден")

        fun shiftStatus(a: Account): String {
            val shift = shifts.activeShift(a.id) ?: return "off"
            return when (shifts.runningPause(shift.id)?.kind) {
                "idle" -> "idle"
                "pause" -> "paused"
                else -> "working"
            }
        }

        fun photoJson(p: ShiftData.Photo) = obj("id" to p.id, "status" to p.status, "comment" to p.comment, "ai_score" to null)

        fun memberJson(a: Account) = obj(
            "id" to a.id, "name" to a.fullName, "phone" to a.phone, "role" to a.role, "shift_status" to shiftStatus(a),
            "total_shifts" to shifts.shifts.count { it.userId == a.id },
            "last_shift_at" to shifts.shifts.lastOrNull { it.userId == a.id }?.startAt,
            "last_photo_at" to shifts.photos.lastOrNull { it.userId == a.id }?.createdAt,
            "idle_reason" to shifts.activeShift(a.id)?.let { s -> shifts.runningPause(s.id)?.takeIf { it.kind == "idle" }?.reason },
            "pending_photos_count" to shifts.photos.count { it.userId == a.id && it.status == "uploaded" },
        )

        routes.get("foreman/team") { call -> Reply.json(team(lead(call)).map { memberJson(it) }) }

        routes.delete("foreman/team/{memberId}") { call ->
            member(lead(call), call.params.getValue("memberId")).foremanId = null
            Reply.json(obj("ok" to true))
        }

        routes.get("foreman/tools") { call ->
            val ids = team(lead(call)).map { it.id }.toSet()
            Reply.json(data.tools.filter { it.installerId in ids }.map { obj("id" to it.id, "name" to it.name, "status" to it.status) })
        }

        routes.get("foreman/photos") { call ->
            val ids = team(lead(call)).map { it.id }.toSet()
            Reply.json(obj("photos" to shifts.photos.filter { it.userId in ids }.reversed().map { photoJson(it) }))
        }

        routes.get("foreman/installers/{installerId}") { call ->
            val a = member(lead(call), call.params.getValue("installerId"))
            Reply.json(obj(
                "member" to memberJson(a),
                "photos" to shifts.photos.filter { it.userId == a.id }.reversed().map { photoJson(it) },
                "shifts" to shifts.shifts.filter { it.userId == a.id }.reversed().map { s ->
                    obj("id" to s.id, "start_at" to s.startAt, "finish_at" to s.finishAt, "status" to s.status,
                        "duration_hours" to s.durationHours, "photos_count" to shifts.photos.count { it.shiftId == s.id })
                },
            ))
        }

        fun store(kind: String) = { call: Call ->
            val me = lead(call)
            if (kind == "message" && call.str("message").isNullOrBlank()) throw HttpError(422, "Пустое сообщение")
            data.sent += Triple(kind, me.id, call.body)
            Reply.json(obj("ok" to true))
        }
        routes.post("foreman/team/message", handler = store("message"))
        routes.post("foreman/materials", handler = store("materials"))
        routes.post("foreman/report", handler = store("report"))

        // ---- invites (stubs/API-tasks.md) ----

        val random = java.security.SecureRandom()
        fun newCode(): String {
            val letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
            while (true) {
                val code = (1..6).map { letters[random.nextInt(letters.length)] }.joinToString("")
                if (data.invites.all.none { it.str("code") == code }) return code
            }
        }
        /** An active invite past expires_at reads as expired. */
        fun current(invite: JsonObject): JsonObject {
            val expires = invite.str("expires_at")?.let { java.time.OffsetDateTime.parse(it) }
            return if (invite.str("status") == "active" && expires != null && expires.isBefore(java.time.OffsetDateTime.now()))
                data.invites.update(invite.str("id")!!, obj("status" to "expired"))!! else invite
        }

        routes.post("invites") { call ->
            val me = lead(call)
            val now = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC)
            Reply.json(data.invites.insert(obj(
                "code" to newCode(), "foreman_id" to me.id, "foreman_phone" to me.phone, "installer_phone" to null,
                "status" to "active", "created_at" to now.toString(), "expires_at" to now.plusDays(7).toString(), "used_at" to null,
            ), me.id))
        }

        routes.get("invites") { call ->
            val me = lead(call)
            Reply.json(obj("items" to data.invites.all.filter { it.str("foreman_id") == me.id }.map { current(it) }.reversed()))
        }

        routes.post("invites/cancel") { call ->
            val me = lead(call)
            val code = call.need("code").uppercase()
            val invite = data.invites.all.firstOrNull { it.str("code") == code && it.str("foreman_id") == me.id }?.let { current(it) }
                ?: throw HttpError(404, "Приглашение не найдено")
            if (invite.str("status") != "active") throw HttpError(409, "Приглашение уже не действует")
            Reply.json(data.invites.update(invite.str("id")!!, obj("status" to "cancelled")))
        }

        routes.post("invites/redeem") { call ->
            val me = call.me()
            if ("installer" !in me.roles) throw HttpError(403, "Код приглашения вводит монтажник")
            val code = call.need("code").trim().uppercase()
            val invite = data.invites.all.firstOrNull { it.str("code") == code }?.let { current(it) }
                ?: throw HttpError(404, "Код не найден")
            if (invite.str("status") != "active") throw HttpError(409, "Код уже не действует")
            val foreman = core.accounts.byId(invite.str("foreman_id")!!) ?: throw HttpError(404, "Бригадир не найден")
            me.foremanId = foreman.id
            data.invites.update(invite.str("id")!!, obj("status" to "used", "installer_phone" to me.phone, "used_at" to nowIso()))
            Reply.json(obj("success" to true, "foreman_name" to foreman.fullName, "message" to "Вы в команде бригадира ${foreman.fullName}"))
        }

        routes.get("team/invites") { call ->
            val me = lead(call)
            Reply.json(listOfNotNull(me.inviteCode?.let { obj("id" to it, "code" to it) }))
        }
    }
}
