// Part of the stand-in for the app's REST server, for runs and tests (not the real server).
// Area "logistician/*" (the app's LogistApi): the logistician's dashboard, the drivers, the routes
// and the delivery requests, and planning a route for a driver from requests. Routes and requests
// live in RouteData (DriverArea.kt), so a planned route shows at once in the driver's
// "driver/routes". Paths: stubs/API-driver.md.
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

object LogistArea : Area {
    override fun install(routes: Routes, core: Core) {
        val data = routeData(core)

        fun logistician(call: Call): Account {
            val me = call.me()
            if ("logistician" !in me.roles && "admin" !in me.roles) throw HttpError(403, "Только для логиста")
            return me
        }

        fun drivers() = core.accounts.all.filter { "driver" in it.roles }

        routes.get("logistician/dashboard") { call ->
            logistician(call)
            Reply.json(obj(
                "pending_requests" to data.requests.all.count { it.str("status") == "pending" },
                "active_routes" to data.routes.all.count { it.str("status") != "completed" },
                "drivers_total" to drivers().size,
            ))
        }

        routes.get("logistician/drivers") { call ->
            logistician(call)
            Reply.json(drivers().map { d ->
                obj("id" to d.id, "full_name" to d.fullName, "phone" to d.phone,
                    "active_route_id" to data.routes.all.firstOrNull {
                        it.str("driver_id") == d.id && it.str("planned_date") == today() && it.str("status") != "completed"
                    }?.str("id"))
            })
        }

        routes.get("logistician/drivers/{driverId}") { call ->
            logistician(call)
            val d = core.accounts.byId(call.params["driverId"]!!)?.takeIf { "driver" in it.roles }
                ?: throw HttpError(404, "Водитель не найден")
            val shifts = data.shifts.all.filter { it.str("driver_id") == d.id }.sortedByDescending { it.str("start_at") }
            Reply.json(obj("id" to d.id, "full_name" to d.fullName, "phone" to d.phone,
                "active_shift" to shifts.firstOrNull { it.str("end_at") == null },
                "routes" to data.routes.all.filter { it.str("driver_id") == d.id }.sortedByDescending { it.str("planned_date") },
                "shift_history" to shifts.filter { it.str("end_at") != null }))
        }

        routes.get("logistician/routes") { call ->
            logistician(call)
            val driverId = call.query["driver_id"]
            // "active" means begun and not completed; any other status matches as is.
            val status = call.query["status"]
            Reply.json(data.routes.all.filter { r ->
                (driverId == null || r.str("driver_id") == driverId) &&
                    (status == null || r.str("status") == status || (status == "active" && r.str("status") == "in_progress"))
            })
        }

        routes.get("logistician/routes/{routeId}") { call ->
            logistician(call)
            Reply.json(data.routes[call.params["routeId"]!!] ?: throw HttpError(404, "Маршрут не найден"))
        }

        routes.post("logistician/routes") { call ->
            val me = logistician(call)
            val driver = core.accounts.byId(call.need("driver_id"))?.takeIf { "driver" in it.roles }
                ?: throw HttpError(422, "Водитель не найден")
            val ids = call.body.arr("request_ids")?.strings().orEmpty()
            // A route drafted point by point carries its points instead of requests.
            val drafted = call.body.arr("points")?.map { it as JsonObject }.orEmpty()
            if (drafted.isNotEmpty() && ids.isEmpty()) {
                val route = data.newRoute(driver, call.str("planned_date") ?: today(), drafted, me.id)
                return@post Reply.json(data.routes.update(route.str("id")!!, obj("name" to call.str("name")))!!, 201)
            }
            if (ids.isEmpty()) throw HttpError(422, "Нужна хотя бы одна заявка")
            val requests = ids.map { id ->
                data.requests[id]?.takeIf { it.str("status") == "pending" } ?: throw HttpError(422, "Заявка $id недоступна")
            }
            val route = data.newRoute(driver, call.str("planned_date") ?: today(), requests.mapIndexed { i, r ->
                obj("seq" to i + 1, "point_type" to "delivery", "address" to r.str("address"), "cargo" to r.str("cargo"),
                    "latitude" to r["latitude"], "longitude" to r["longitude"], "notes" to call.str("description"))
            }, me.id)
            val withName = data.routes.update(route.str("id")!!, obj("name" to call.str("name")))!!
            requests.forEach { data.requests.update(it.str("id")!!, obj("status" to "planned", "route_id" to withName.str("id"))) }
            Reply.json(withName, 201)
        }

        routes.get("logistician/requests") { call ->
            logistician(call)
            val status = call.query["status"]
            Reply.json(data.requests.all.filter { status == null || it.str("status") == status })
        }

        routes.get("logistician/requests/{requestId}") { call ->
            logistician(call)
            Reply.json(data.requests[call.params["requestId"]!!] ?: throw HttpError(404, "Заявка не найдена"))
        }
    }
}
