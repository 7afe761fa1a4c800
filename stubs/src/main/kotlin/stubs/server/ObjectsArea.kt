// Part of the stand-in for the app's REST server, for runs and tests (not the real server).
// Area "v3/*" (the app's ObjectV3Api): a site object's tree (its floors, each one zone "A" with its
// cabinets) and its cabinets. Each site object of the shift area has three floors with two cabinets each. Paths: stubs/API-team.md.
package stubs.server

class ObjectsData(objectIds: List<String>) {
    class Floor(val id: String, val objectId: String, val number: Int)
    class Cabinet(val id: String, val floorId: String, val number: String, var status: String = "new", var statusComment: String? = null)

    val floors = objectIds.flatMap { o -> (1..3).map { Floor("$o-f$it", o, it) } }
    val cabinets = floors.flatMap { f -> (1..2).map { Cabinet("${f.id}-c$it", f.id, "${f.number}0$it") } }.toMutableList()
    class Window(val id: String, val cabinetId: String, val number: Int)
    val windows = ArrayList<Window>()
}

object ObjectsArea : Area {
    override fun install(routes: Routes, core: Core) {
        val shifts = core.data(ShiftData::class) { ShiftData() }
        val data = core.data(ObjectsData::class) { ObjectsData(shifts.objects.map { it.id }) }

        routes.get("v3/objects/{objectId}/tree") { call ->
            call.me()
            val id = call.params.getValue("objectId")
            if (shifts.objects.none { it.id == id }) throw HttpError(404, "Объект не найден")
            Reply.json(obj(
                "object_id" to id,
                "floors" to data.floors.filter { it.objectId == id }.map { f ->
                    // Each floor is one zone "A" holding the floor's cabinets.
                    obj("id" to f.id, "floor_number" to f.number, "zones" to listOf(obj(
                        "id" to "${f.id}-zA", "zone_code" to "A",
                        "cabinets" to data.cabinets.filter { it.floorId == f.id }.map { c ->
                            obj("id" to c.id, "cabinet_number" to c.number, "status" to c.status, "status_comment" to c.statusComment,
                                "windows" to data.windows.filter { it.cabinetId == c.id }.map { w -> obj("id" to w.id, "window_number" to w.number) })
                        },
                    )))
                },
            ))
        }

        // The object's events, newest first: shifts started and finished there, and their photos.
        routes.get("brand/objects/{objectId}/timeline") { call ->
            call.me()
            val id = call.params.getValue("objectId")
            if (shifts.objects.none { it.id == id }) throw HttpError(404, "Объект не найден")
            val limit = call.query["limit"]?.toIntOrNull()?.coerceIn(1, 500) ?: 100
            fun name(userId: String) = core.accounts.byId(userId)?.fullName ?: userId
            val events = shifts.shifts.filter { it.siteObjectId == id }.flatMap { s ->
                listOfNotNull(
                    obj("time" to s.startAt, "author" to name(s.userId), "title" to "Смена начата", "description" to s.id, "type" to "shift", "target_id" to s.id),
                    s.finishAt?.let { obj("time" to it, "author" to name(s.userId), "title" to "Смена завершена", "description" to s.id, "type" to "shift", "target_id" to s.id) },
                ) + shifts.photos.filter { it.shiftId == s.id }.map { p ->
                    obj("time" to p.createdAt, "author" to name(p.userId), "title" to "Фото", "description" to (p.comment ?: p.hourLabel ?: ""), "type" to "photo", "target_id" to p.id)
                }
            }.sortedByDescending { it["time"].toString() }.take(limit)
            Reply.json(events)
        }

        // A cabinet added by an installer to a zone (zone "A" of a floor: "<floor id>-zA").
        routes.post("v3/cabinets") { call ->
            call.me()
            val zoneId = call.need("zone_id")
            val floor = data.floors.firstOrNull { "${it.id}-zA" == zoneId } ?: throw HttpError(404, "Зона не найдена")
            val number = call.need("cabinet_number").trim()
            if (data.cabinets.any { it.floorId == floor.id && it.number == number }) throw HttpError(409, "Такой кабинет уже есть")
            val c = ObjectsData.Cabinet("${floor.id}-c${data.cabinets.count { it.floorId == floor.id } + 1}", floor.id, number)
            data.cabinets += c
            Reply.json(obj("id" to c.id, "cabinet_number" to c.number, "status" to c.status, "status_comment" to c.statusComment), 201)
        }

        routes.post("v3/cabinets/{cabinetId}/windows") { call ->
            call.me()
            val c = data.cabinets.firstOrNull { it.id == call.params["cabinetId"] } ?: throw HttpError(404, "Кабинет не найден")
            val number = call.need("window_number").toIntOrNull()?.takeIf { it > 0 } ?: throw HttpError(422, "Номер окна")
            if (data.windows.any { it.cabinetId == c.id && it.number == number }) throw HttpError(409, "Такое окно уже есть")
            val w = ObjectsData.Window("${c.id}-w$number", c.id, number)
            data.windows += w
            Reply.json(obj("id" to w.id, "window_number" to w.number), 201)
        }

        routes.get("v3/cabinets/{cabinetId}") { call ->
            call.me()
            val c = data.cabinets.firstOrNull { it.id == call.params["cabinetId"] } ?: throw HttpError(404, "Кабинет не найден")
            // An installer opening the cabinet to work in it passes mode=in_progress: the cabinet takes that status.
            call.query["mode"]?.takeIf { it.isNotBlank() }?.let { c.status = it }
            Reply.json(obj("id" to c.id, "cabinet_number" to c.number, "status" to c.status, "status_comment" to c.statusComment))
        }
    }
}
