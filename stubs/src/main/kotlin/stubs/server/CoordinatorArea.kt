// Part of the stand-in for the app's REST server, for runs and tests (not the real server).
// Area "coordinator/*" (the app's CoordinatorApi): the coordinator's sites (the shift area's site
// objects) and the people working on them (every foreman and installer), with today's shifts and
// photos computed from the shift area's data. Paths and bodies: stubs/API-team.md.
package stubs.server

import java.time.Duration
import java.time.OffsetDateTime

object CoordinatorArea : Area {
    private val ROLES = setOf("coordinator", "curator", "admin")

    override fun install(routes: Routes, core: Core) {
        val shifts = core.data(ShiftData::class) { ShiftData() }

        fun coordinator(call: Call): Account = call.me().also { if (it.role !in ROLES) throw HttpError(403, "Нет доступа") }
        fun people(): List<Account> = core.accounts.all.filter { it.role == "foreman" || it.role == "installer" }
        fun today(iso: String) = iso.take(10) == nowIso().take(10)

        fun shiftJson(s: ShiftData.Shift) = obj(
            "id" to s.id, "status" to s.status, "start_at" to s.startAt, "duration_hours" to s.durationHours,
        )

        routes.get("coordinator/sites") { call ->
            coordinator(call)
            Reply.json(shifts.objects.map { o ->
                val busy = shifts.shifts.any { it.siteObjectId == o.id && it.status == "active" }
                obj("id" to o.id, "name" to o.name, "address" to o.address, "status" to if (busy) "active" else "idle")
            })
        }

        routes.get("coordinator/team") { call ->
            coordinator(call)
            Reply.json(obj("team" to people().map { a ->
                val active = shifts.activeShift(a.id)
                obj(
                    "id" to a.id, "display_name" to a.fullName, "role" to a.role, "is_foreman" to (a.role == "foreman"),
                    "team_size" to core.accounts.all.count { it.foremanId == a.id },
                    "photos_today" to shifts.photos.count { it.userId == a.id && today(it.createdAt) },
                    "is_active_today" to (active != null || shifts.shifts.any { it.userId == a.id && today(it.startAt) }),
                    "shift_duration_seconds" to (active?.let { Duration.between(OffsetDateTime.parse(it.startAt), OffsetDateTime.now()).seconds.coerceAtLeast(0) } ?: 0L),
                )
            }))
        }

        routes.get("coordinator/team/{userId}") { call ->
            coordinator(call)
            val a = people().firstOrNull { it.id == call.params["userId"] } ?: throw HttpError(404, "Пользователь не найден")
            val mine = shifts.shifts.filter { it.userId == a.id }.reversed()
            Reply.json(obj(
                "user" to obj("id" to a.id, "role" to a.role, "display_name" to a.fullName),
                "active_shift" to shifts.activeShift(a.id)?.let { shiftJson(it) },
                "recent_shifts" to mine.take(10).map { shiftJson(it) },
                "recent_photos" to shifts.photos.filter { it.userId == a.id }.reversed().take(20).map { obj("id" to it.id, "photo_url" to it.photoUrl) },
                "open_tasks" to tasksData(core).tasks.all.filter { it.str("assigned_to") == a.id && it.str("status") in setOf("new", "in_progress") }
                    .map { obj("id" to it.str("id"), "title" to it.str("title"), "status" to it.str("status"), "priority" to it.str("priority")) },
                "photos_today" to shifts.photos.count { it.userId == a.id && today(it.createdAt) },
            ))
        }

        // A delivery request joins the logistician's pending requests (the route area's table).
        routes.post("coordinator/delivery-requests") { call ->
            val me = coordinator(call)
            val address = call.need("address").trim()
            if (address.isEmpty()) throw HttpError(422, "Укажите адрес")
            val row = routeData(core).requests.insert(obj(
                "address" to address, "cargo" to call.str("note"), "status" to "pending", "desired_date" to call.str("desired_date"),
                "batch_id" to call.str("batch_id"), "site_name" to call.str("site_name"), "phone" to call.str("phone"),
                "contact_name" to call.str("contact_name"), "photo_url" to call.str("photo_url"),
            ), me.id)
            Reply.json(row, 201)
        }
    }
}
