// Part of the stand-in for the app's REST server, for runs and tests (not the real server).
// Area "production/*" (the app's ProductionApi): the factory roles' facilities, brigades, material
// requests, maintenance tasks and idle periods. Paths and bodies: stubs/API-factory.md.
package stubs.server

import kotlinx.serialization.json.JsonObject
import java.time.Duration
import java.time.LocalDate
import java.time.OffsetDateTime

class ProductionData {
    /** A brigade of a facility: its senior worker and members (account ids); idle while [idleReason] is set. */
    class Brigade(val id: String, val name: String, val facilityId: String, val seniorId: String?, val memberIds: MutableList<String>) {
        var idleReason: String? = null
    }

    /** The brigades by id, seeded at install from the seeded accounts. */
    val brigades = LinkedHashMap<String, Brigade>()

    /** The reasons a worker may give for idle time (the app adds its own "Другое"). */
    val idleReasons = listOf(
        "Жду материалы", "Нет работы", "Поломка станка", "Жду комплектатора", "Жду чертежи от инженера",
        "Жду ОТК / приёмку", "Отключение электричества",
    ).mapIndexed { i, name -> obj("id" to "idle-${i + 1}", "name" to name) }

    /** The facilities (ids are UUIDs, as the app's batch form takes them). */
    val facilities = linkedMapOf(
        "10000000-0000-0000-0000-000000000001" to obj("id" to "10000000-0000-0000-0000-000000000001", "name" to "Цех №1", "address" to "Москва, ул. Заводская, 1"),
        "10000000-0000-0000-0000-000000000002" to obj("id" to "10000000-0000-0000-0000-000000000002", "name" to "Цех №2", "address" to "Москва, ул. Заводская, 2"),
    )

    /** The maintenance tasks by id; status open → in_progress (taken, assigned_to set) → done. */
    val tasks = LinkedHashMap<String, JsonObject>().apply {
        var n = 0
        for ((facilityId, facility) in facilities) {
            for (title in listOf("Замена ремня конвейера", "Проверка компрессора")) {
                val id = "task-${++n}"
                put(id, obj(
                    "id" to id, "title" to title, "description" to "Плановое обслуживание", "status" to "open",
                    "priority" to "normal", "assigned_to" to null, "facility_id" to facilityId,
                    "facility_name" to facility.str("name"),
                ))
            }
        }
    }

    /** The material orders by id; status pending (requested) → ordered (taken by a supplier) → delivered. */
    val orders = LinkedHashMap<String, JsonObject>().apply {
        var n = 0
        for (facilityId in facilities.keys) {
            for ((name, qty) in listOf("Профиль ПВХ 60 мм" to 120, "Стеклопакет 4-16-4" to 40)) {
                val id = "order-${++n}"
                put(id, obj(
                    "id" to id, "material_name" to name, "quantity_requested" to qty, "unit" to "шт",
                    "status" to "pending", "facility_id" to facilityId, "created_at" to nowIso(),
                ))
            }
        }
    }

    /** Stock by facility id. */
    val inventory = facilities.keys.associateWith { facilityId ->
        mutableListOf(
            obj("id" to "$facilityId-inv-1", "name" to "Профиль ПВХ 60 мм", "code" to "PVC-60", "quantity" to 30, "unit" to "шт", "min_stock" to 100,
                "facility_id" to facilityId, "material_id" to "material-1"),
            obj("id" to "$facilityId-inv-2", "name" to "Фурнитура оконная", "code" to "FUR-01", "quantity" to 250, "unit" to "шт", "min_stock" to 50,
                "facility_id" to facilityId, "material_id" to "material-2"),
        )
    }
}

object ProductionArea : Area {
    override fun install(routes: Routes, core: Core) {
        val data = core.data(ProductionData::class) { ProductionData() }

        routes.get("production/facilities") { _ -> Reply.json(data.facilities.values.toList()) }

        val shifts = core.data(ShiftData::class) { ShiftData() }
        val batches = core.data(BatchData::class) { BatchData() }
        if (data.brigades.isEmpty()) {
            fun id(phone: String) = core.accounts.all.firstOrNull { it.phone == phone }?.id
            val (f1, f2) = data.facilities.keys.toList()
            data.brigades["brigade-1"] = ProductionData.Brigade("brigade-1", "Бригада №1", f1, id("+79000000015"),
                listOfNotNull(id("+79000000015"), id("+79000000013"), id("+79000000014")).toMutableList())
            data.brigades["brigade-2"] = ProductionData.Brigade("brigade-2", "Бригада №2", f2, id("+79000000016"),
                listOfNotNull(id("+79000000016")).toMutableList())
        }

        fun memberJson(userId: String): JsonObject {
            val shift = shifts.activeShift(userId)
            val pause = shift?.let { shifts.runningPause(it.id) }
            return obj(
                "user_id" to userId, "full_name" to (core.accounts.byId(userId)?.fullName ?: userId),
                "is_on_shift" to (shift != null), "on_pause" to (pause?.kind == "pause"), "on_idle" to (pause?.kind == "idle"),
                "idle_reason" to pause?.takeIf { it.kind == "idle" }?.reason,
            )
        }

        fun brigadeJson(b: ProductionData.Brigade): JsonObject {
            val members = b.memberIds.map { memberJson(it) }
            return obj(
                "id" to b.id, "name" to b.name, "facility_id" to b.facilityId, "senior_id" to b.seniorId,
                "senior_name" to b.seniorId?.let { core.accounts.byId(it)?.fullName }, "members_count" to members.size,
                "active_count" to members.count { it.bool("is_on_shift") == true },
                "idle_count" to members.count { it.bool("on_idle") == true },
                "on_idle" to (b.idleReason != null), "idle_reason" to b.idleReason,
            )
        }

        fun brigade(call: Call): ProductionData.Brigade {
            val me = call.me()
            val b = data.brigades[call.params.getValue("id")] ?: throw HttpError(404, "Бригада не найдена")
            if (me.role != "production_chief" && b.seniorId != me.id) throw HttpError(403, "Это не ваша бригада")
            return b
        }

        routes.get("production/idle-reasons") { call -> call.me(); Reply.json(data.idleReasons) }

        routes.get("production/brigades") { call ->
            call.me()
            val facilityId = call.query["warehouse_id"]?.takeIf { it.isNotBlank() }
            Reply.json(data.brigades.values.filter { facilityId == null || it.facilityId == facilityId }.map { brigadeJson(it) })
        }

        routes.get("production/brigades/my") { call ->
            val me = call.me()
            Reply.json(data.brigades.values.filter { it.seniorId == me.id || me.id in it.memberIds }.map { brigadeJson(it) })
        }

        routes.get("production/brigades/{id}/members") { call ->
            call.me()
            val b = data.brigades[call.params.getValue("id")] ?: throw HttpError(404, "Бригада не найдена")
            Reply.json(b.memberIds.map { memberJson(it) })
        }

        // The whole brigade stands idle: each member on shift with nothing running gets an idle period.
        routes.post("production/brigades/{id}/idle") { call ->
            val b = brigade(call)
            val reason = call.need("reason")
            if (b.idleReason != null) throw HttpError(409, "Бригада уже в простое")
            b.idleReason = reason
            for (userId in b.memberIds) {
                val shift = shifts.activeShift(userId) ?: continue
                if (shifts.runningPause(shift.id) == null) shifts.pauses += ShiftData.Pause(shifts.newPauseId(), shift.id, "idle", nowIso(), reason)
            }
            Reply.json(brigadeJson(b))
        }

        // Back to work: the members' idle periods of the brigade's reason end.
        routes.post("production/brigades/{id}/idle/end") { call ->
            val b = brigade(call)
            val reason = b.idleReason ?: throw HttpError(409, "Бригада не в простое")
            val now = nowIso()
            for (userId in b.memberIds) {
                val shift = shifts.activeShift(userId) ?: continue
                shifts.runningPause(shift.id)?.takeIf { it.kind == "idle" && it.reason == reason }?.let {
                    it.endedAt = now
                    it.durationSeconds = Duration.between(OffsetDateTime.parse(it.startedAt), OffsetDateTime.parse(now)).seconds.toInt()
                }
            }
            b.idleReason = null
            Reply.json(brigadeJson(b))
        }

        // Today's figures of a facility, computed from the shifts, pauses, batches and orders held.
        routes.get("production/dashboard") { call ->
            call.me()
            val facilityId = call.query["warehouse_id"] ?: throw HttpError(422, "Параметр warehouse_id обязателен")
            if (facilityId !in data.facilities) throw HttpError(404, "Фабрика не найдена")
            val workers = data.brigades.values.filter { it.facilityId == facilityId }.flatMap { it.memberIds }.distinct()
            val running = workers.mapNotNull { shifts.activeShift(it) }.map { it to shifts.runningPause(it.id) }
            val today = LocalDate.now()
            val now = OffsetDateTime.now()
            fun hours(from: String, to: String?): Double =
                Duration.between(OffsetDateTime.parse(from), to?.let { OffsetDateTime.parse(it) } ?: now).seconds.coerceAtLeast(0) / 3600.0
            val todaysShifts = shifts.shifts.filter { it.userId in workers && OffsetDateTime.parse(it.startAt).toLocalDate() == today }
            val todaysPauses = shifts.pauses.filter { p -> todaysShifts.any { it.id == p.shiftId } }
            fun pauseHours(pred: (ShiftData.Pause) -> Boolean) = todaysPauses.filter(pred).sumOf { hours(it.startedAt, it.endedAt) }
            val facilityBatches = batches.batches.values.filter { it.str("facility_id") == facilityId }
            val completedToday = batches.history.count { h ->
                h.str("to_status") in setOf("ready_to_ship", "delivered") &&
                    facilityBatches.any { it.str("id") == h.str("batch_id") } &&
                    runCatching { OffsetDateTime.parse(h.str("changed_at")).toLocalDate() == today }.getOrDefault(false)
            }
            val breakHours = pauseHours { it.kind == "pause" && it.reason != "lunch" }
            val lunchHours = pauseHours { it.kind == "pause" && it.reason == "lunch" }
            val idleHours = pauseHours { it.kind == "idle" }
            Reply.json(obj(
                "facility_id" to facilityId,
                "workers_on_shift" to running.size,
                "workers_actively_working" to running.count { it.second == null },
                "workers_on_pause" to running.count { it.second?.kind == "pause" },
                "workers_on_lunch" to running.count { it.second?.kind == "pause" && it.second?.reason == "lunch" },
                "workers_on_smoke" to running.count { it.second?.kind == "pause" && it.second?.reason == "smoke" },
                "workers_on_idle" to running.count { it.second?.kind == "idle" },
                "work_hours_today" to (todaysShifts.sumOf { hours(it.startAt, it.finishAt) } - breakHours - lunchHours - idleHours).coerceAtLeast(0.0),
                "break_hours_today" to breakHours,
                "lunch_hours_today" to lunchHours,
                "idle_hours_today" to idleHours,
                "batches_total" to facilityBatches.size,
                "batches_in_production" to facilityBatches.count { it.str("status") == "in_production" },
                "batches_ready_to_ship" to facilityBatches.count { it.str("status") == "ready_to_ship" },
                "batches_completed_today" to completedToday,
                "material_orders_pending" to data.orders.values.count { it.str("facility_id") == facilityId && it.str("status") == "pending" },
            ))
        }

        routes.get("production/orders") { call ->
            val facilityId = call.query["warehouse_id"]?.takeIf { it.isNotBlank() }
            // "pending" asks for the orders not yet delivered (requested or ordered).
            val status = call.query["status"]?.takeIf { it.isNotBlank() }
            Reply.json(data.orders.values.filter {
                (facilityId == null || it.str("facility_id") == facilityId) && when (status) {
                    null -> true
                    "pending" -> it.str("status") != "delivered"
                    else -> it.str("status") == status
                }
            })
        }

        // A new order of a material the facility stocks (the supplier's restock); it starts pending.
        routes.post("production/orders") { call ->
            call.me()
            val facilityId = call.need("facility_id")
            val materialId = call.need("material_id")
            val stock = data.inventory[facilityId] ?: throw HttpError(404, "Фабрика не найдена")
            val material = stock.firstOrNull { it.str("material_id") == materialId } ?: throw HttpError(404, "Материал не найден")
            val quantity = call.body.int("quantity")?.takeIf { it > 0 } ?: throw HttpError(422, "Укажите количество")
            val id = "order-${data.orders.size + 1}"
            val order = obj(
                "id" to id, "material_name" to material.str("name"), "quantity_requested" to quantity, "unit" to material.str("unit"),
                "status" to "pending", "facility_id" to facilityId, "comment" to call.body.str("comment"), "created_at" to nowIso(),
            )
            data.orders[id] = order
            Reply.json(order)
        }

        routes.patch("production/orders/{id}/status") { call ->
            val me = call.me()
            val id = call.params.getValue("id")
            val order = data.orders[id] ?: throw HttpError(404, "Заявка не найдена")
            val updated = when (val to = call.need("status")) {
                "ordered" -> {
                    if (order.str("status") != "pending") throw HttpError(409, "Заявка уже в работе")
                    order.merged(obj("status" to to, "supplier_id" to me.id, "ordered_at" to nowIso()))
                }
                "delivered" -> {
                    if (order.str("status") != "ordered") throw HttpError(409, "Заявка ещё не заказана")
                    val qty = call.body.int("quantity_delivered") ?: order.int("quantity_requested") ?: 0
                    // The delivered material joins the facility's stock.
                    order.str("facility_id")?.let { data.inventory[it] }?.let { stock ->
                        val i = stock.indexOfFirst { it.str("name") == order.str("material_name") }
                        if (i >= 0) stock[i] = stock[i].merged(obj("quantity" to (stock[i].int("quantity") ?: 0) + qty))
                    }
                    order.merged(obj("status" to to, "quantity_delivered" to qty, "delivered_at" to nowIso()))
                }
                else -> throw HttpError(422, "Неизвестный статус: $to")
            }
            data.orders[id] = updated
            Reply.json(updated)
        }

        routes.get("production/inventory") { call ->
            val facilityId = call.query["warehouse_id"] ?: throw HttpError(422, "Параметр warehouse_id обязателен")
            Reply.json(data.inventory[facilityId] ?: throw HttpError(404, "Фабрика не найдена"))
        }

        routes.get("production/tasks") { call ->
            val me = call.me()
            val facilityId = call.query["warehouse_id"]?.takeIf { it.isNotBlank() }
            val mine = call.query["mine"] == "true"
            val status = call.query["status"]?.takeIf { it.isNotBlank() }
            Reply.json(data.tasks.values.filter {
                (facilityId == null || it.str("facility_id") == facilityId) &&
                    (!mine || it.str("assigned_to") == me.id) && (status == null || it.str("status") == status)
            })
        }

        routes.patch("production/tasks/{id}/status") { call ->
            val me = call.me()
            val id = call.params.getValue("id")
            val task = data.tasks[id] ?: throw HttpError(404, "Задача не найдена")
            val updated = when (val to = call.need("status")) {
                "in_progress" -> {
                    if (task.str("status") != "open") throw HttpError(409, "Задача уже взята")
                    task.merged(obj("status" to to, "assigned_to" to me.id))
                }
                "done" -> {
                    if (task.str("assigned_to") != me.id) throw HttpError(403, "Задача назначена не вам")
                    task.merged(obj("status" to to, "completed_at" to nowIso()))
                }
                else -> throw HttpError(422, "Неизвестный статус: $to")
            }
            data.tasks[id] = updated
            Reply.json(updated)
        }
    }
}
