// Part of the stand-in for the app's REST server, for runs and tests (not the real server).
// Area "production/*" (the app's ProductionApi): the factory roles' facilities, brigades, material
// requests, maintenance tasks and idle periods. Paths and bodies: stubs/API-factory.md.
package stubs.server

import kotlinx.serialization.json.JsonObject

class ProductionData {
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
            obj("id" to "$facilityId-inv-1", "name" to "Профиль ПВХ 60 мм", "code" to "PVC-60", "quantity" to 30, "unit" to "шт", "min_stock" to 100),
            obj("id" to "$facilityId-inv-2", "name" to "Фурнитура оконная", "code" to "FUR-01", "quantity" to 250, "unit" to "шт", "min_stock" to 50),
        )
    }
}

object ProductionArea : Area {
    override fun install(routes: Routes, core: Core) {
        val data = core.data(ProductionData::class) { ProductionData() }

        routes.get("production/facilities") { _ -> Reply.json(data.facilities.values.toList()) }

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
