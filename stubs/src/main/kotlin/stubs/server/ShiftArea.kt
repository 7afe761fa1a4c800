// Part of the stand-in for the app's REST server, for runs and tests (not the real server).
// Area "shifts/*", "pauses/*", "idle/*", "photos/*", "objects" (the app's ShiftApi, PauseApi,
// PhotoApi, ObjectsApi): the installer's site objects, shifts with their pauses and idle time, and
// the shift photos. Paths and bodies: stubs/API-shift.md.
package stubs.server

import kotlinx.serialization.json.JsonObject
import java.time.Duration
import java.time.OffsetDateTime
import java.util.UUID

class ShiftData {
    /** The site objects every installer may work on. */
    val objects = listOf(
        SiteObject("obj-1", "ЖК Северный, корпус 1", "ул. Лесная, 5"),
        SiteObject("obj-2", "Школа № 12", "ул. Садовая, 12"),
    )

    /** Every shift, oldest first. */
    val shifts = ArrayList<Shift>()
    /** Every pause and idle period, oldest first. */
    val pauses = ArrayList<Pause>()
    /** Every uploaded photo, oldest first. */
    val photos = ArrayList<Photo>()
    private var nextShift = 1
    private var nextPause = 1

    fun newShiftId() = "shift-${nextShift++}"
    fun newPauseId() = "pause-${nextPause++}"

    class SiteObject(val id: String, val name: String, val address: String) {
        fun toJson() = obj("id" to id, "name" to name, "address" to address)
    }

    class Shift(val id: String, val userId: String, val startAt: String, val siteObjectId: String?) {
        var finishAt: String? = null
        var status = "active"
        var durationHours: Double? = null
    }

    /** kind is "pause" or "idle". */
    class Pause(val id: String, val shiftId: String, val kind: String, val startedAt: String, val reason: String?) {
        var endedAt: String? = null
        var durationSeconds: Int? = null

        /** Idle time reads as a pause whose reason starts with "idle:". */
        fun toJson() = obj(
            "id" to id, "shift_id" to shiftId, "started_at" to startedAt, "ended_at" to endedAt,
            "reason" to if (kind == "idle") "idle:${reason.orEmpty()}" else reason, "duration_seconds" to durationSeconds,
        )
    }

    class Photo(
        val id: String, val shiftId: String, val userId: String, val hourLabel: String?, val comment: String?,
        val photoUrl: String, val createdAt: String, var status: String = "uploaded",
    )

    fun activeShift(userId: String): Shift? = shifts.lastOrNull { it.userId == userId && it.status == "active" }
    fun runningPause(shiftId: String): Pause? = pauses.lastOrNull { it.shiftId == shiftId && it.endedAt == null }
}

object ShiftArea : Area {
    override fun install(routes: Routes, core: Core) {
        val data = core.data(ShiftData::class) { ShiftData() }

        fun parse(iso: String): OffsetDateTime = OffsetDateTime.parse(iso)
        fun seconds(from: String, to: String): Long = Duration.between(parse(from), parse(to)).seconds.coerceAtLeast(0)
        fun time(text: String?): String = text?.takeIf { runCatching { parse(it) }.isSuccess } ?: nowIso()

        fun ownShift(call: Call, id: String): ShiftData.Shift =
            data.shifts.firstOrNull { it.id == id && it.userId == call.me().id } ?: throw HttpError(404, "Смена не найдена")

        fun photoJson(p: ShiftData.Photo): JsonObject {
            val site = data.shifts.firstOrNull { it.id == p.shiftId }?.siteObjectId?.let { id -> data.objects.firstOrNull { it.id == id } }
            return obj(
                "id" to p.id, "shift_id" to p.shiftId, "hour_label" to p.hourLabel, "status" to p.status,
                "comment" to p.comment, "photo_url" to p.photoUrl, "created_at" to p.createdAt,
                "site_object_name" to site?.name, "site_object_address" to site?.address,
            )
        }

        fun shiftJson(s: ShiftData.Shift): JsonObject = obj(
            "id" to s.id, "start_at" to s.startAt, "finish_at" to s.finishAt, "status" to s.status,
            "duration_hours" to s.durationHours, "site_object_id" to s.siteObjectId,
            "photos_count" to data.photos.count { it.shiftId == s.id },
        )

        fun endPause(p: ShiftData.Pause, at: String) {
            p.endedAt = at
            p.durationSeconds = seconds(p.startedAt, at).toInt()
        }

        routes.get("objects") { call ->
            call.me()
            Reply.json(data.objects.map { it.toJson() })
        }

        routes.post("shifts/start") { call ->
            val me = call.me()
            if (data.activeShift(me.id) != null) throw HttpError(409, "Смена уже начата")
            val objectId = call.str("site_object_id")
            if (objectId != null && data.objects.none { it.id == objectId }) throw HttpError(404, "Объект не найден")
            val shift = ShiftData.Shift(data.newShiftId(), me.id, time(call.str("started_at")), objectId)
            data.shifts += shift
            Reply.json(obj("id" to shift.id, "start_at" to shift.startAt, "status" to shift.status))
        }

        routes.post("shifts/finish") { call ->
            val shift = ownShift(call, call.need("shift_id"))
            if (shift.status != "active") throw HttpError(409, "Смена уже завершена")
            val finishAt = time(call.str("finish_at"))
            data.runningPause(shift.id)?.let { endPause(it, finishAt) }
            val paused = data.pauses.filter { it.shiftId == shift.id && it.kind == "pause" }.sumOf { it.durationSeconds ?: 0 }
            shift.finishAt = finishAt
            shift.status = "finished"
            shift.durationHours = (seconds(shift.startAt, finishAt) - paused).coerceAtLeast(0) / 3600.0
            Reply.json(obj(
                "id" to shift.id, "start_at" to shift.startAt, "finish_at" to finishAt,
                "duration_hours" to shift.durationHours, "status" to shift.status,
            ))
        }

        routes.get("shifts/active") { call ->
            val shift = data.activeShift(call.me().id) ?: return@get Reply.empty()
            Reply.json(shiftJson(shift))
        }

        routes.get("shifts/history") { call ->
            val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val size = call.query["page_size"]?.toIntOrNull()?.coerceIn(1, 200) ?: 50
            val mine = data.shifts.filter { it.userId == call.me().id }.reversed()
            Reply.json(obj("items" to mine.drop((page - 1) * size).take(size).map { shiftJson(it) }))
        }

        routes.get("shifts/{id}") { call ->
            val shift = ownShift(call, call.params.getValue("id"))
            val site = data.objects.firstOrNull { it.id == shift.siteObjectId }
            Reply.json(obj(
                "id" to shift.id, "user_id" to shift.userId, "start_at" to shift.startAt, "finish_at" to shift.finishAt,
                "status" to shift.status, "location" to site?.name, "notes" to null,
            ))
        }

        routes.get("shifts/{id}/photos") { call ->
            val shift = ownShift(call, call.params.getValue("id"))
            Reply.json(data.photos.filter { it.shiftId == shift.id }.map { photoJson(it) })
        }

        routes.get("shifts/{id}/pauses") { call ->
            val shift = ownShift(call, call.params.getValue("id"))
            Reply.json(data.pauses.filter { it.shiftId == shift.id }.map { it.toJson() })
        }

        fun startPause(call: Call, kind: String): Reply {
            val shift = data.activeShift(call.me().id) ?: throw HttpError(409, "Нет активной смены")
            if (data.runningPause(shift.id) != null) throw HttpError(409, "Пауза уже идёт")
            val reason = if (kind == "idle") call.need("reason") else call.str("reason")
            val pause = ShiftData.Pause(data.newPauseId(), shift.id, kind, time(call.str("started_at")), reason)
            data.pauses += pause
            return Reply.json(pause.toJson())
        }

        fun stopPause(call: Call, kind: String): Reply {
            val shift = data.activeShift(call.me().id) ?: throw HttpError(409, "Нет активной смены")
            val pause = data.runningPause(shift.id)?.takeIf { it.kind == kind }
                ?: throw HttpError(409, if (kind == "idle") "Простой не идёт" else "Пауза не идёт")
            endPause(pause, time(call.str("ended_at")))
            return Reply.json(pause.toJson())
        }

        routes.post("pauses/start") { call -> startPause(call, "pause") }
        routes.post("pauses/end") { call -> stopPause(call, "pause") }
        routes.post("idle/start") { call -> startPause(call, "idle") }
        routes.post("idle/end") { call -> stopPause(call, "idle") }

        routes.get("pauses/current") { call ->
            val me = call.me()
            val shift = call.query["shift_id"]?.let { ownShift(call, it) } ?: data.activeShift(me.id)
            val pause = shift?.let { data.runningPause(it.id) }
            Reply.json(obj("pause" to pause?.toJson(), "on_pause" to (pause != null)))
        }

        routes.post("photos/upload") { call ->
            val me = call.me()
            val file = call.parts.firstOrNull { it.name == "file" } ?: throw HttpError(422, "Нет файла")
            fun text(name: String) = call.parts.firstOrNull { it.name == name }?.text?.takeIf { it.isNotBlank() }
            val shift = ownShift(call, text("shift_id") ?: throw HttpError(422, "Нет shift_id"))
            val url = core.baseUrl + core.storeFile(file.data, file.contentType, file.fileName, me.id)
            val photo = ShiftData.Photo(UUID.randomUUID().toString(), shift.id, me.id, text("hour_label"), text("comment"), url, nowIso())
            data.photos += photo
            Reply.json(photoJson(photo))
        }

        routes.get("photos/my") { call ->
            val me = call.me()
            Reply.json(data.photos.filter { it.userId == me.id }.reversed().map { photoJson(it) })
        }

        routes.get("photos/{id}") { call ->
            val me = call.me()
            val photo = data.photos.firstOrNull { it.id == call.params["id"] && it.userId == me.id } ?: throw HttpError(404, "Фото не найдено")
            Reply.json(photoJson(photo))
        }
    }
}
