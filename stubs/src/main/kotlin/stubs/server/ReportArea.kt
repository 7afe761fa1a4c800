// Part of the stand-in for the app's REST server, for runs and tests (not the real server).
// Area "reports/*" (the app's ReportApi): the shift report of a period, computed from the shifts,
// pauses and idle periods the shift area holds and the users' hourly rates. Paths: stubs/API-curator.md.
package stubs.server

import java.time.Duration
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset

object ReportArea : Area {
    /** Curators, coordinators and admins see every user; a foreman sees his own installers. */
    private val ROLES = setOf("curator", "admin", "coordinator", "foreman")

    override fun install(routes: Routes, core: Core) {
        val shifts = core.data(ShiftData::class) { ShiftData() }
        val users = core.data(UserData::class) { UserData() }
        val curator = core.data(CuratorData::class) { CuratorData() }

        routes.get("reports/shifts") { call ->
            val me = call.me()
            if (me.role !in ROLES) throw HttpError(403, "Нет доступа")
            val from = call.query["start_date"]?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
                ?: throw HttpError(422, "Укажите start_date (yyyy-MM-dd)")
            val to = call.query["end_date"]?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
                ?: throw HttpError(422, "Укажите end_date (yyyy-MM-dd)")
            val entries = shifts.shifts.filter { s ->
                val user = core.accounts.byId(s.userId)
                val day = OffsetDateTime.parse(s.startAt).withOffsetSameInstant(ZoneOffset.UTC).toLocalDate()
                s.finishAt != null && user != null && user.id !in curator.deletedIds && !day.isBefore(from) && !day.isAfter(to) &&
                    (me.role != "foreman" || user.foremanId == me.id) &&
                    call.query["user_id"].let { it == null || it == s.userId } &&
                    call.query["role"].let { it == null || it == user.role } &&
                    call.query["site_object_id"].let { it == null || it == s.siteObjectId } &&
                    call.query["foreman_id"].let { it == null || it == user.foremanId }
            }.map { s ->
                val user = core.accounts.byId(s.userId)!!
                val total = Duration.between(OffsetDateTime.parse(s.startAt), OffsetDateTime.parse(s.finishAt)).seconds.coerceAtLeast(0)
                val own = shifts.pauses.filter { it.shiftId == s.id }
                fun seconds(kind: String, vararg words: String) = own.filter { p ->
                    p.kind == kind && (words.isEmpty() || words.any { p.reason.orEmpty().contains(it, ignoreCase = true) })
                }.sumOf { (it.durationSeconds ?: 0).toLong() }
                val lunch = seconds("pause", "обед", "lunch")
                val smoke = seconds("pause", "перекур", "smoke")
                val pause = seconds("pause") - lunch - smoke
                val idle = seconds("idle")
                val work = (total - lunch - smoke - pause - idle).coerceAtLeast(0)
                val rate = users.rates[user.id] ?: UserArea.DEFAULT_RATES[user.role] ?: 400.0
                obj(
                    "shift_id" to s.id, "user_id" to user.id, "user_name" to (user.username ?: user.phone),
                    "user_full_name" to user.fullName, "user_role" to user.role,
                    "shift_date" to s.startAt.take(10),
                    "object_name" to shifts.objects.firstOrNull { it.id == s.siteObjectId }?.name,
                    "total_seconds" to total, "work_seconds" to work, "pause_seconds" to pause, "lunch_seconds" to lunch,
                    "smoke_break_seconds" to smoke, "idle_seconds" to idle,
                    "idle_reason" to own.firstOrNull { it.kind == "idle" }?.reason,
                    "hourly_rate" to rate, "assigned_to" to (user.foremanId?.let { core.accounts.byId(it)?.fullName } ?: ""),
                    "total_amount" to work / 3600.0 * rate,
                )
            }
            Reply.json(obj(
                "period_start" to from.toString(), "period_end" to to.toString(), "entries" to entries,
                "total_shifts" to entries.size,
                "total_work_hours" to entries.sumOf { it.long("work_seconds") ?: 0L } / 3600.0,
                "total_amount" to entries.sumOf { it.double("total_amount") ?: 0.0 },
            ))
        }
    }
}
