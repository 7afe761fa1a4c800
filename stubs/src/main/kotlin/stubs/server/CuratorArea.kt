// Part of the stand-in for the app's REST server, for runs and tests (not the real server).
// Area "curator/*" and "ai/*" (the app's CuratorApi and AiApi): the curator's live dashboard, every
// user with role change, password set and delete, the installers' shifts audited, edited and
// reopened, search, alerts, the review of the installers' photos (the shift area's photos), the
// analytics by day, and the "AI" answers, computed here from the data the server holds.
// Paths and bodies: stubs/API-curator.md.
package stubs.server

import kotlinx.serialization.json.JsonObject
import java.time.Duration
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset

class CuratorData {
    /** Photo id -> the reason a curator gave when rejecting it. */
    val rejectReasons = HashMap<String, String>()
    /** Photo id -> who reviewed it and when. */
    val reviewedAt = HashMap<String, String>()
    /** Ids of the users a curator deleted (the account can no longer sign in). */
    val deletedIds = HashSet<String>()
    /** Role changes: id, user_id, old_role, new_role, changed_by, changed_by_name, changed_at. */
    val roleHistory = Table("role-change-")
    /** The shift audit: id, shift_id, action ("edit", "reopen"), performed_by_name/role, old_values, new_values, reason, created_at. */
    val shiftAudit = Table("shift-audit-")
    /** Questions asked and the answers given. */
    val questions = Table("question-")
    /** The AI auto-approve threshold, 0–100. */
    var aiThreshold = 80
    var seeded = false
}

object CuratorArea : Area {
    private val ROLES = setOf("curator", "admin", "coordinator")

    override fun install(routes: Routes, core: Core) {
        val data = core.data(CuratorData::class) { CuratorData() }
        val shifts = core.data(ShiftData::class) { ShiftData() }

        /**
         * The curator's sample: two finished shifts of installer2 on two days (the later one three hours ago) with three
         * photos waiting for review. Added on the first curator request only, so the other areas'
         * data stay as they are for everyone else.
         */
        fun seed() {
            if (data.seeded) return
            data.seeded = true
            val installer = core.accounts.find("installer2") ?: return
            val png = java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
            val now = OffsetDateTime.now(ZoneOffset.UTC)
            // A day apart, so that the two fall on two days at any hour (UTC).
            listOf(now.minusDays(1).minusHours(3), now.minusHours(3)).forEachIndexed { i, start ->
                val shift = ShiftData.Shift(shifts.newShiftId(), installer.id, start.toString(), shifts.objects[i].id)
                shift.finishAt = start.plusHours(2).toString()
                shift.status = "finished"
                shift.durationHours = 2.0
                shifts.shifts += shift
                // A photo is taken on its shift's day (by 23:59 UTC), so that the analytics count it on that day.
                val lastMinute = start.toLocalDate().atTime(23, 59).atOffset(ZoneOffset.UTC)
                val labels = if (i == 0) listOf("09:00") else listOf("10:00", "11:00")
                labels.forEachIndexed { k, label ->
                    val url = core.baseUrl + core.storeFile(png, "image/png", "photo.png", installer.id)
                    shifts.photos += ShiftData.Photo("seed-photo-${i + 1}-${k + 1}", shift.id, installer.id, label,
                        "Монтаж окна, этаж ${k + 2}", url, minOf(start.plusMinutes(30L + k * 60), lastMinute).toString())
                }
            }
        }

        fun curator(call: Call): Account = call.me().also {
            if (it.role !in ROLES) throw HttpError(403, "Нет доступа")
            seed()
        }

        fun users(): List<Account> = core.accounts.all.filter { it.id !in data.deletedIds }
        fun user(id: String): Account =
            core.accounts.byId(id)?.takeIf { it.id !in data.deletedIds } ?: throw HttpError(404, "Пользователь не найден")
        fun day(iso: String?): String? = iso?.take(10)
        fun today(): String = LocalDate.now(ZoneOffset.UTC).toString()
        fun status(p: ShiftData.Photo) = if (p.status == "uploaded") "pending" else p.status

        /** The stand-in's photo "AI" score: from the curator's review when there is one, else from what the photo carries. */
        fun aiScore(p: ShiftData.Photo): Double = when (p.status) {
            "approved" -> 0.9
            "rejected" -> 0.2
            else -> if (p.comment.isNullOrBlank()) 0.5 else 0.7
        }
        fun aiCategory(p: ShiftData.Photo): String = when {
            aiScore(p) >= 0.8 -> "ok"
            aiScore(p) < 0.5 -> "bad_quality"
            else -> "needs_review"
        }

        fun photoJson(p: ShiftData.Photo): JsonObject {
            val u = core.accounts.byId(p.userId)
            val site = shifts.shifts.firstOrNull { it.id == p.shiftId }?.siteObjectId?.let { id -> shifts.objects.firstOrNull { it.id == id } }
            return obj(
                "id" to p.id, "shift_id" to p.shiftId, "user_id" to p.userId, "user_name" to u?.fullName, "user_phone" to u?.phone,
                "photo_url" to p.photoUrl, "status" to status(p), "comment" to p.comment, "hour_label" to p.hourLabel,
                "timestamp" to p.createdAt, "reject_reason" to data.rejectReasons[p.id], "reviewed_at" to data.reviewedAt[p.id],
                "site_object_name" to site?.name, "ai_score" to aiScore(p), "ai_category" to aiCategory(p),
            )
        }

        fun lastActivity(a: Account): String? =
            (shifts.shifts.filter { it.userId == a.id }.map { it.finishAt ?: it.startAt } +
                shifts.photos.filter { it.userId == a.id }.map { it.createdAt }).maxOrNull()

        fun userJson(a: Account): JsonObject = obj(
            "id" to a.id, "name" to a.fullName, "phone" to a.phone, "role" to a.role,
            "effectively_on_shift" to (shifts.activeShift(a.id) != null), "last_activity_at" to lastActivity(a),
            "pending_photos_count" to shifts.photos.count { it.userId == a.id && it.status == "uploaded" },
            "total_shifts" to shifts.shifts.count { it.userId == a.id },
            "total_hours" to shifts.shifts.filter { it.userId == a.id }.sumOf { it.durationHours ?: 0.0 },
        )

        /** A shift as the curator administers it (the app's AdminShiftDto). */
        fun shiftJson(s: ShiftData.Shift): JsonObject {
            val end = s.finishAt?.let { OffsetDateTime.parse(it) } ?: OffsetDateTime.now(ZoneOffset.UTC)
            val pauses = shifts.pauses.filter { it.shiftId == s.id }
            return obj(
                "id" to s.id, "status" to s.status, "start_at" to s.startAt, "finish_at" to s.finishAt,
                "total_seconds" to Duration.between(OffsetDateTime.parse(s.startAt), end).seconds.coerceAtLeast(0),
                "pause_seconds" to pauses.filter { it.kind == "pause" }.sumOf { it.durationSeconds ?: 0 },
                "idle_seconds" to pauses.filter { it.kind == "idle" }.sumOf { it.durationSeconds ?: 0 },
                "site_object_id" to s.siteObjectId, "object_name" to shifts.objects.firstOrNull { it.id == s.siteObjectId }?.name,
                "audit_count" to data.shiftAudit.all.count { it.str("shift_id") == s.id },
            )
        }

        fun dashboard(): JsonObject {
            val onShift = users().filter { shifts.activeShift(it.id) != null }
            val idle = onShift.count { u -> shifts.activeShift(u.id)?.let { s -> shifts.runningPause(s.id)?.kind == "idle" } == true }
            val reviewedToday = shifts.photos.filter { day(data.reviewedAt[it.id]) == today() }
            return obj(
                "on_shift" to onShift.size, "idle_now" to idle,
                "pending_photos" to shifts.photos.count { it.status == "uploaded" },
                "approved_today" to reviewedToday.count { it.status == "approved" },
                "rejected_today" to reviewedToday.count { it.status == "rejected" },
                "users_total" to users().size,
                "shifts_today" to shifts.shifts.count { day(it.startAt) == today() },
                "photos_today" to shifts.photos.count { day(it.createdAt) == today() },
            )
        }

        routes.get("curator/dashboard") { call -> curator(call); Reply.json(dashboard()) }

        // --- Photos ---
        routes.get("curator/photos") { call ->
            curator(call)
            val wanted = call.query["status"]?.takeIf { it.isNotBlank() } ?: "pending"
            Reply.json(shifts.photos.filter { wanted == "all" || status(it) == wanted }.reversed().map { photoJson(it) })
        }

        fun review(call: Call, approve: Boolean): Reply {
            val me = curator(call)
            val photo = shifts.photos.firstOrNull { it.id == call.params["photoId"] } ?: throw HttpError(404, "Фото не найдено")
            if (approve) {
                photo.status = "approved"
                data.rejectReasons.remove(photo.id)
            } else {
                photo.status = "rejected"
                data.rejectReasons[photo.id] = call.str("reason", "comment")?.takeIf { it.isNotBlank() } ?: throw HttpError(422, "Укажите причину")
            }
            data.reviewedAt[photo.id] = nowIso()
            return Reply.json(photoJson(photo))
        }
        routes.post("curator/photos/{photoId}/approve") { call -> review(call, true) }
        routes.post("curator/photos/{photoId}/reject") { call -> review(call, false) }

        // --- Users ---
        routes.get("curator/users") { call -> curator(call); Reply.json(users().sortedBy { it.fullName }.map { userJson(it) }) }

        routes.get("curator/users/{userId}") { call ->
            curator(call)
            val u = user(call.params.getValue("userId"))
            val photos = shifts.photos.filter { it.userId == u.id }
            Reply.json(JsonObject(userJson(u) + obj(
                "roles" to u.roles.toList(), "city" to u.city, "created_at" to u.createdAt,
                "shifts_count" to shifts.shifts.count { it.userId == u.id }, "photos_count" to photos.size,
                "approved_count" to photos.count { it.status == "approved" }, "rejected_count" to photos.count { it.status == "rejected" },
            )))
        }

        routes.put("curator/users/{userId}/role") { call ->
            val me = curator(call)
            val u = user(call.params.getValue("userId"))
            val role = call.need("role")
            if (role !in KNOWN_ROLES) throw HttpError(422, "Неизвестная роль")
            val old = u.role
            if (role !in u.roles) u.roles.add(role)
            u.role = role
            data.roleHistory.insert(obj("user_id" to u.id, "old_role" to old, "new_role" to role, "changed_by" to me.id,
                "changed_by_name" to me.fullName, "changed_at" to nowIso()), me.id)
            Reply.json(obj("success" to true, "user_id" to u.id, "old_role" to old, "new_role" to role, "message" to "Роль изменена"))
        }

        routes.get("curator/users/{userId}/role-history") { call ->
            curator(call)
            val id = call.params.getValue("userId")
            Reply.json(obj("history" to data.roleHistory.all.filter { it.str("user_id") == id }.reversed()))
        }

        routes.post("curator/users/set-password") { call ->
            curator(call)
            val u = user(call.need("user_id"))
            val password = call.need("new_password")
            if (password.length < 6) throw HttpError(422, "Пароль короче 6 символов")
            u.password = password
            Reply.json(obj("success" to true, "message" to "Пароль установлен"))
        }

        routes.delete("curator/users/{userId}") { call ->
            val me = curator(call)
            val u = user(call.params.getValue("userId"))
            if (u.id == me.id) throw HttpError(409, "Нельзя удалить себя")
            data.deletedIds += u.id
            u.password = java.util.UUID.randomUUID().toString()
            Reply.json(obj("deleted_user_id" to u.id, "deleted_shifts" to 0, "deleted_photos" to 0))
        }

        // --- Shift administration ---
        routes.get("curator/users/{userId}/shifts") { call ->
            curator(call)
            val u = user(call.params.getValue("userId"))
            Reply.json(obj("userId" to u.id, "shifts" to shifts.shifts.filter { it.userId == u.id }.reversed().map { shiftJson(it) }))
        }

        fun shift(call: Call): ShiftData.Shift =
            shifts.shifts.firstOrNull { it.id == call.params["shiftId"] } ?: throw HttpError(404, "Смена не найдена")

        fun audit(s: ShiftData.Shift, me: Account, action: String, old: JsonObject, reason: String?) =
            data.shiftAudit.insert(obj("shift_id" to s.id, "action" to action, "performed_by_name" to me.fullName, "performed_by_role" to me.role,
                "old_values" to old, "new_values" to obj("status" to s.status, "finish_at" to s.finishAt), "reason" to reason, "created_at" to nowIso()), me.id)

        routes.patch("curator/shifts/{shiftId}") { call ->
            val me = curator(call)
            val s = shift(call)
            val old = obj("status" to s.status, "finish_at" to s.finishAt)
            val finish = call.str("finish_at")?.let { runCatching { OffsetDateTime.parse(it) }.getOrNull() ?: throw HttpError(422, "Неверное время") }
            if (finish != null) {
                if (finish.isBefore(OffsetDateTime.parse(s.startAt))) throw HttpError(422, "Окончание раньше начала")
                s.finishAt = finish.toString()
                s.status = "finished"
                s.durationHours = Duration.between(OffsetDateTime.parse(s.startAt), finish).seconds / 3600.0
            }
            call.str("site_object_id")?.let { id -> if (shifts.objects.none { it.id == id }) throw HttpError(404, "Объект не найден") }
            audit(s, me, "edit", old, call.str("reason"))
            Reply.json(shiftJson(s))
        }

        routes.post("curator/shifts/{shiftId}/reopen") { call ->
            val me = curator(call)
            val s = shift(call)
            if (s.status == "active") throw HttpError(409, "Смена уже открыта")
            if (shifts.activeShift(s.userId) != null) throw HttpError(409, "У пользователя есть открытая смена")
            val old = obj("status" to s.status, "finish_at" to s.finishAt)
            s.status = "active"
            s.finishAt = null
            s.durationHours = null
            audit(s, me, "reopen", old, call.str("reason"))
            Reply.json(shiftJson(s))
        }

        routes.get("curator/shifts/{shiftId}/audit") { call ->
            curator(call)
            val s = shift(call)
            Reply.json(obj("shift_id" to s.id, "entries" to data.shiftAudit.all.filter { it.str("shift_id") == s.id }.reversed()))
        }

        // --- Search and alerts ---
        routes.get("curator/search") { call ->
            curator(call)
            val q = call.query["q"]?.trim()?.lowercase().orEmpty()
            if (q.length < 2) return@get Reply.json(obj("users" to emptyList<Any>(), "objects" to emptyList<Any>(), "messages" to emptyList<Any>()))
            val support = core.data(SupportData::class) { SupportData() }
            // per_limit, when given, caps each of the three lists.
            val limit = call.query["per_limit"]?.toIntOrNull() ?: Int.MAX_VALUE
            val messages = support.messages.values.flatten().filter { it.str("message")?.lowercase()?.contains(q) == true }.take(limit)
            Reply.json(obj(
                "users" to users().filter { it.fullName.lowercase().contains(q) || it.phone.contains(q) }.take(limit).map { userJson(it) },
                "objects" to shifts.objects.filter { it.name.lowercase().contains(q) || it.address.lowercase().contains(q) }.take(limit).map { it.toJson() },
                "messages" to messages.map { obj("id" to it.str("id"), "ticket_id" to it.str("ticket_id"), "sender_name" to it.str("sender_name"), "text" to it.str("message")) },
            ))
        }

        /** Alerts computed from what is held: an installer on shift without a photo for an hour, rejected photos, idle time. */
        fun alerts(): List<JsonObject> {
            val now = OffsetDateTime.now(ZoneOffset.UTC)
            val out = ArrayList<JsonObject>()
            fun alert(id: String, kind: String, severity: String, title: String, description: String, u: Account?, at: String?) =
                obj("id" to id, "kind" to kind, "severity" to severity, "title" to title, "description" to description,
                    "actor_user_id" to u?.id, "actor_name" to u?.fullName, "created_at" to at)
            users().forEach { u ->
                val s = shifts.activeShift(u.id) ?: return@forEach
                val last = shifts.photos.filter { it.shiftId == s.id }.maxOfOrNull { it.createdAt } ?: s.startAt
                val minutes = Duration.between(OffsetDateTime.parse(last), now).toMinutes()
                if (minutes >= 60) out += alert("no-photo-${s.id}", "no_photo_alert", "warning", "Нет фото $minutes мин",
                    "${u.fullName} на смене без нового фото с ${last.take(16).replace("T", " ")}", u, nowIso())
                shifts.runningPause(s.id)?.takeIf { it.kind == "idle" }?.let { p ->
                    out += alert("idle-${p.id}", "idle_started", "critical", "Простой", "${u.fullName}: ${p.reason ?: "без причины"}", u, p.startedAt)
                }
            }
            shifts.photos.filter { it.status == "rejected" }.forEach { p ->
                val u = core.accounts.byId(p.userId)
                out += alert("rejected-${p.id}", "photo_rejected", "info", "Фото отклонено",
                    "${u?.fullName ?: ""} ${p.hourLabel ?: ""}: ${data.rejectReasons[p.id] ?: ""}".trim(), u, data.reviewedAt[p.id])
            }
            return out
        }

        routes.get("curator/alerts") { call -> curator(call); Reply.json(alerts()) }

        // --- The dashboard's feed, the foremen with their teams, the installers with no foreman ---
        /** What happened, newest first: shifts started and finished, photos sent and reviewed (the app's CuratorActivityEventDto). */
        fun feed(): List<JsonObject> {
            val out = ArrayList<JsonObject>()
            fun event(id: String, kind: String, at: String?, title: String, subtitle: String?, u: Account?, objectName: String?, thumb: String?, severity: String) {
                out += obj("id" to id, "kind" to kind, "created_at" to at, "title" to title, "subtitle" to subtitle,
                    "actor_name" to u?.fullName, "actor_user_id" to u?.id, "object_name" to objectName, "thumb_url" to thumb, "severity" to severity)
            }
            shifts.shifts.forEach { s ->
                val u = core.accounts.byId(s.userId)
                val site = shifts.objects.firstOrNull { it.id == s.siteObjectId }?.name
                event("shift-start-${s.id}", "shift_started", s.startAt, "Начал смену", u?.fullName, u, site, null, "info")
                s.finishAt?.let { event("shift-finish-${s.id}", "shift_finished", it, "Завершил смену", u?.fullName, u, site, null, "info") }
            }
            shifts.photos.forEach { p ->
                val u = core.accounts.byId(p.userId)
                event("photo-${p.id}", "photo_uploaded", p.createdAt, "Фото ${p.hourLabel ?: ""}".trim(), p.comment, u, null, p.photoUrl, "info")
                data.reviewedAt[p.id]?.let { at ->
                    val approved = p.status == "approved"
                    event("review-${p.id}", if (approved) "photo_approved" else "photo_rejected", at,
                        if (approved) "Фото одобрено" else "Фото отклонено", data.rejectReasons[p.id], u, null, p.photoUrl,
                        if (approved) "info" else "warning")
                }
            }
            return out.filter { it.str("id") != null && it.str("created_at") != null }
                .filter { core.accounts.byId(it.str("actor_user_id") ?: "")?.id !in data.deletedIds }
                .sortedByDescending { it.str("created_at") }
        }

        routes.get("curator/activity") { call ->
            curator(call)
            val offset = call.query["offset"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
            val limit = call.query["limit"]?.toIntOrNull()?.coerceIn(1, 200) ?: 50
            Reply.json(feed().drop(offset).take(limit))
        }

        routes.get("curator/foremen") { call ->
            curator(call)
            Reply.json(obj("foremen" to users().filter { it.role == "foreman" }.map { f ->
                val team = users().filter { it.foremanId == f.id }
                val teamIds = team.map { it.id }.toSet()
                val todays = shifts.shifts.filter { it.userId in teamIds && day(it.startAt) == today() }
                val teamPhotos = shifts.photos.filter { it.userId in teamIds }
                val reviewed = teamPhotos.count { it.status != "uploaded" }
                obj(
                    "id" to f.id, "full_name" to f.fullName, "name" to f.fullName, "phone" to f.phone, "role" to f.role, "team_size" to team.size,
                    "total_shifts_today" to todays.size, "tools_count" to 0,
                    "pending_photos_count" to teamPhotos.count { it.status == "uploaded" },
                    "completion_percentage" to (if (teamPhotos.isEmpty()) 0.0 else reviewed * 100.0 / teamPhotos.size),
                    "installers" to team.map { userJson(it) },
                )
            }))
        }

        // Every support ticket, newest first, as the support area lists them to support.
        routes.get("curator/support/tickets") { call ->
            curator(call)
            val support = core.data(SupportData::class) { SupportData() }
            Reply.json(support.tickets.all.reversed().map { row ->
                JsonObject(row + obj(
                    "last_message" to support.messages[row.str("id")]?.lastOrNull()?.str("message"),
                    "messages_count" to (support.messages[row.str("id")]?.size ?: 0),
                ))
            })
        }

        routes.get("curator/installers/unassigned") { call ->
            curator(call)
            Reply.json(users().filter { it.role == "installer" && it.foremanId == null }.sortedBy { it.fullName }.map { userJson(it) })
        }

        // --- Analytics by day ---
        routes.get("curator/analytics") { call ->
            curator(call)
            val days = when (call.query["period"]) { "day", "today" -> 1; "month" -> 30; else -> 7 }
            val from = LocalDate.now(ZoneOffset.UTC).minusDays(days - 1L)
            Reply.json(obj("period" to (call.query["period"] ?: "week"), "days" to (0 until days).map { i ->
                val d = from.plusDays(i.toLong()).toString()
                val dayShifts = shifts.shifts.filter { day(it.startAt) == d }
                val dayPhotos = shifts.photos.filter { day(it.createdAt) == d }
                val idleSeconds = shifts.pauses.filter { p -> p.kind == "idle" && dayShifts.any { it.id == p.shiftId } }.sumOf { it.durationSeconds ?: 0 }
                obj("date" to d, "shifts" to dayShifts.size, "workers" to dayShifts.map { it.userId }.distinct().size,
                    "work_hours" to dayShifts.sumOf { it.durationHours ?: 0.0 }, "idle_hours" to idleSeconds / 3600.0, "photos" to dayPhotos.size,
                    "approved" to dayPhotos.count { it.status == "approved" }, "rejected" to dayPhotos.count { it.status == "rejected" })
            }))
        }

        // --- AI: answers computed from the data held ---
        fun answer(question: String): String {
            val q = question.lowercase()
            val d = dashboard()
            return when {
                "фото" in q || "photo" in q -> {
                    val rejected = shifts.photos.filter { it.status == "rejected" }
                    "Фото всего: ${shifts.photos.size}; ждут проверки: ${d.int("pending_photos")}; " +
                        "одобрено: ${shifts.photos.count { it.status == "approved" }}; отклонено: ${rejected.size}" +
                        (rejected.groupBy { it.userId }.maxByOrNull { it.value.size }?.let { (id, list) ->
                            ". Больше всего отклонений: ${core.accounts.byId(id)?.fullName} (${list.size})" } ?: "")
                }
                "смен" in q || "shift" in q || "час" in q -> {
                    val hours = shifts.shifts.sumOf { it.durationHours ?: 0.0 }
                    "Смен всего: ${shifts.shifts.size}, сегодня: ${d.int("shifts_today")}, на смене сейчас: ${d.int("on_shift")}; " +
                        "отработано часов: ${"%.1f".format(java.util.Locale.US, hours)}"
                }
                "простой" in q || "idle" in q -> "Сейчас в простое: ${d.int("idle_now")}; открытых тревог: ${alerts().size}"
                else -> "Пользователей: ${d.int("users_total")}, на смене: ${d.int("on_shift")}, " +
                    "фото ждут проверки: ${d.int("pending_photos")}, тревог: ${alerts().size}"
            }
        }

        fun periodDays(period: String?): Long = period?.removeSuffix("d")?.toLongOrNull()?.coerceIn(1, 365)
            ?: when (period) { "today", "day" -> 1L; "month" -> 30L; else -> 7L }

        // The AnalyticsApi's paths: the numbers of a period, its one-line summary, and questions about it.
        routes.get("curator/analytics/facts") { call ->
            curator(call)
            val days = periodDays(call.query["period"])
            val from = LocalDate.now(ZoneOffset.UTC).minusDays(days - 1).toString()
            val userId = call.query["user_id"]?.takeIf { it.isNotBlank() }
            val inPeriod = shifts.shifts.filter { (day(it.startAt) ?: "") >= from && (userId == null || it.userId == userId) }
            val photos = shifts.photos.filter { (day(it.createdAt) ?: "") >= from && (userId == null || it.userId == userId) }
            val seconds = inPeriod.sumOf { ((it.durationHours ?: 0.0) * 3600).toLong() }
            Reply.json(obj(
                "period" to obj("label" to "${days}d", "from" to from, "to" to today()),
                "totals" to obj("people" to inPeriod.map { it.userId }.distinct().size, "on_shift_now" to dashboard().int("on_shift"),
                    "shifts" to inPeriod.size, "accounted_seconds" to seconds, "photos" to photos.size,
                    "photos_per_shift" to if (inPeriod.isEmpty()) 0.0 else photos.size.toDouble() / inPeriod.size),
            ))
        }

        routes.post("curator/analytics/summary") { call ->
            curator(call)
            Reply.json(obj("summary" to obj("summary" to answer(""))))
        }

        routes.post("curator/analytics/ask") { call ->
            val me = curator(call)
            val question = call.need("question")
            val text = answer(question)
            data.questions.insert(obj("question" to question, "answer" to text, "asked_at" to nowIso()), me.id)
            Reply.json(obj("question" to question, "answer" to text, "enough_data" to true))
        }

        routes.get("ai/settings") { call ->
            curator(call)
            Reply.json(obj("threshold" to data.aiThreshold))
        }

        routes.put("ai/settings") { call ->
            curator(call)
            val threshold = call.body.int("threshold") ?: throw HttpError(422, "Нужен порог")
            if (threshold !in 0..100) throw HttpError(422, "Порог от 0 до 100")
            data.aiThreshold = threshold
            Reply.json(obj("threshold" to threshold))
        }

        routes.get("ai/dashboard") { call ->
            curator(call)
            val days = periodDays(call.query["period"])
            val from = LocalDate.now(ZoneOffset.UTC).minusDays(days - 1).toString()
            val inPeriod = shifts.photos.filter { (day(it.createdAt) ?: "") >= from }
            val problems = inPeriod.filter { it.status == "rejected" || aiScore(it) < 0.5 }.groupBy { it.userId }.map { (id, list) ->
                obj("user_id" to id, "name" to (core.accounts.byId(id)?.fullName ?: id), "problem_count" to list.size,
                    "category_breakdown" to list.groupingBy { aiCategory(it) }.eachCount(), "last_problem_at" to list.maxOf { it.createdAt })
            }.sortedByDescending { it.int("problem_count") }
            Reply.json(obj(
                "total_analyzed" to inPeriod.size, "auto_approved" to inPeriod.count { aiScore(it) >= 0.8 },
                "needs_attention" to inPeriod.count { aiScore(it) < 0.5 },
                "avg_score" to if (inPeriod.isEmpty()) 0.0 else inPeriod.sumOf { aiScore(it) } / inPeriod.size,
                "category_counts" to inPeriod.groupingBy { aiCategory(it) }.eachCount(),
                "problem_installers" to problems,
            ))
        }

        routes.get("ai/summary") { call ->
            curator(call)
            val d = dashboard()
            val rejected = shifts.photos.filter { it.status == "rejected" }
            Reply.json(obj(
                "headline" to "Сегодня: смен ${d.int("shifts_today")}, фото ${d.int("photos_today")}, на проверке ${d.int("pending_photos")}",
                "summary" to answer(""),
                "anomalies" to rejected.groupBy { it.userId }.map { (id, list) ->
                    obj("type" to "rejected_photos", "user" to core.accounts.byId(id)?.fullName, "value" to "отклонено фото: ${list.size}") },
                "recommendations" to listOfNotNull(
                    d.int("pending_photos")?.takeIf { it > 0 }?.let { "Проверьте фото в очереди: $it" },
                    alerts().size.takeIf { it > 0 }?.let { "Разберите тревоги: $it" },
                ),
                "cached" to false,
            ))
        }

        // The photo search in words: the query as "q" (GET) or as the body's "query" (POST).
        fun photoSearch(call: Call, query: String?): Reply {
            curator(call)
            val words = query.orEmpty().lowercase().split(Regex("\\s+")).filter { it.length >= 2 || (it.isNotEmpty() && it.all(Char::isDigit)) }
            val found = shifts.photos.map { photoJson(it) }.filter { p ->
                val text = listOf("comment", "hour_label", "user_name", "site_object_name", "status", "reject_reason")
                    .joinToString(" ") { p.str(it).orEmpty() }.lowercase()
                val statusRu = when (p.str("status")) { "approved" -> "одобрено"; "rejected" -> "отклонено"; else -> "на проверке" }
                // A word matches by its stem, so "окно" finds "окна".
                words.isNotEmpty() && words.all { w -> w.take(maxOf(3, w.length - 2)) in "$text $statusRu" }
            }
            val fields = listOf("комментарий, время", "монтажник", "объект", "статус").filterIndexed { i, _ -> i == 0 || words.isNotEmpty() }
            return Reply.json(obj(
                "query" to query, "intent_understood" to (found.isNotEmpty()),
                "explanation_ru" to if (words.isEmpty()) "" else "Ищу фото, где в полях (${fields.joinToString(", ")}) есть: ${words.joinToString(", ")}",
                "total_found" to found.size, "results" to found,
            ))
        }
        routes.get("ai/photo-search") { call -> photoSearch(call, call.query["q"]) }
        routes.post("ai/photo-search") { call -> photoSearch(call, call.str("query")) }
    }
}
