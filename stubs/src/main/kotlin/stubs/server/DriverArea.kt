// Part of the stand-in for the app's REST server, for runs and tests (not the real server).
// Area "driver/*" (the app's DriverApi): the signed-in driver's routes of today, marking points
// delivered, and the driver's shift opened and closed with a photo and a position. The routes are
// held in RouteData, which LogistArea fills when a logistician plans a route. Paths: stubs/API-driver.md.
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

class RouteData {
    /** Every route: driver_id, driver_name, planned_date (yyyy-MM-dd), status, points (each with id and status). */
    val routes = Table("route-")

    /** Delivery requests the logistician plans routes from: address, cargo, status ("pending", "planned"). */
    val requests = Table("request-")

    /** Every driver shift: driver_id, start_at, end_at, photo and position of start and end. */
    val shifts = Table("shift-")

    private var nextPoint = 1
    fun newPointId(): String = "point-" + (nextPoint++)

    /** A route's JSON with its points numbered and each given an id and the status "pending". */
    fun newRoute(driver: Account, plannedDate: String, points: List<JsonObject>, ownerId: String?): JsonObject =
        routes.insert(obj(
            "driver_id" to driver.id,
            "driver_name" to driver.fullName,
            "planned_date" to plannedDate,
            "status" to "planned",
            "points" to points.mapIndexed { i, p ->
                JsonObject(p + obj("id" to newPointId(), "seq" to (p.int("seq") ?: (i + 1)), "status" to "pending"))
            },
        ), ownerId)
}

fun today(): String = java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString()

/** The route data of this server, with one route for today seeded for driver1. */
fun routeData(core: Core): RouteData = core.data(RouteData::class) {
    RouteData().apply {
        val driver1 = core.accounts.all.first { it.username == "driver1" }
        newRoute(driver1, today(), listOf(
            obj("point_type" to "pickup", "address" to "Москва, ул. Складская, 1", "scheduled_time" to today() + "T09:00:00Z",
                "latitude" to 55.70, "longitude" to 37.60, "cargo" to "Профиль, 40 шт"),
            obj("point_type" to "delivery", "address" to "Москва, ул. Строителей, 12", "scheduled_time" to today() + "T11:00:00Z",
                "latitude" to 55.80, "longitude" to 37.50, "cargo" to "Профиль, 40 шт"),
        ), null)
        requests.insert(obj("address" to "Москва, Ленинский пр., 30", "cargo" to "Стекло, 12 шт", "status" to "pending",
            "latitude" to 55.71, "longitude" to 37.58, "desired_date" to today()))
        requests.insert(obj("address" to "Москва, ул. Лесная, 5", "cargo" to "Фурнитура, 3 ящика", "status" to "pending",
            "latitude" to 55.78, "longitude" to 37.59, "desired_date" to today()))
    }
}

object DriverArea : Area {
    override fun install(routes: Routes, core: Core) {
        val data = routeData(core)

        fun driverRoutes(call: Call) = data.routes.all.filter { it.str("driver_id") == call.me().id }

        fun shiftsOf(call: Call) = data.shifts.all.filter { it.str("driver_id") == call.me().id }

        routes.get("driver/dashboard") { call ->
            val mine = driverRoutes(call).filter { it.str("planned_date") == today() }
            val active = mine.firstOrNull { it.str("status") != "completed" }
            val points = (active?.get("points") as? JsonArray)?.map { it as JsonObject }.orEmpty()
            Reply.json(obj(
                "active_route_id" to active?.str("id"),
                "progress" to active?.let { "${points.count { it.str("status") == "delivered" }}/${points.size}" },
                "routes_today" to mine.size,
            ))
        }

        routes.get("driver/routes") { call ->
            Reply.json(driverRoutes(call).filter { it.str("planned_date") == today() })
        }

        routes.get("driver/routes/{routeId}") { call ->
            val route = driverRoutes(call).firstOrNull { it.str("id") == call.params["routeId"] }
                ?: throw HttpError(404, "Маршрут не найден")
            Reply.json(route)
        }

        routes.get("driver/shifts") { call ->
            val limit = call.query["limit"]?.toIntOrNull() ?: 20
            Reply.json(shiftsOf(call).sortedByDescending { it.str("start_at") }.take(limit))
        }

        fun photoAndPlace(call: Call, prefix: String): Map<String, Any?> {
            val photo = call.parts.firstOrNull { it.name == "photo" } ?: throw HttpError(422, "Нужно фото")
            val url = core.storeFile(photo.data, photo.contentType, photo.fileName, call.me().id)
            return mapOf(
                "shift_${prefix}_photo_url" to core.baseUrl + url,
                "${prefix}_latitude" to call.parts.firstOrNull { it.name == "latitude" }?.text?.toDoubleOrNull(),
                "${prefix}_longitude" to call.parts.firstOrNull { it.name == "longitude" }?.text?.toDoubleOrNull(),
            )
        }

        routes.post("driver/shift/start") { call ->
            if (shiftsOf(call).any { it.str("end_at") == null }) throw HttpError(409, "Смена уже открыта")
            val row = data.shifts.insert(JsonObject(obj("driver_id" to call.me().id, "start_at" to nowIso(), "total_seconds" to 0)
                + obj(*photoAndPlace(call, "start").toList().toTypedArray())), call.me().id)
            Reply.json(row)
        }

        routes.post("driver/shift/end") { call ->
            val shiftId = call.parts.firstOrNull { it.name == "shift_id" }?.text
            val open = shiftsOf(call).firstOrNull { it.str("end_at") == null && (shiftId == null || it.str("id") == shiftId) }
                ?: throw HttpError(409, "Нет открытой смены")
            val end = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC)
            val seconds = java.time.Duration.between(java.time.OffsetDateTime.parse(open.str("start_at")), end).seconds
            val row = data.shifts.update(open.str("id")!!, JsonObject(obj("end_at" to end.toString(), "total_seconds" to seconds)
                + obj(*photoAndPlace(call, "end").toList().toTypedArray())))
            Reply.json(row)
        }

        routes.post("driver/points/{pointId}/deliver") { call ->
            val pointId = call.params["pointId"]
            val route = driverRoutes(call).firstOrNull { r -> (r["points"] as? JsonArray)?.any { (it as JsonObject).str("id") == pointId } == true }
                ?: throw HttpError(404, "Точка маршрута не найдена")
            val points = (route["points"] as JsonArray).map { p ->
                p as JsonObject
                if (p.str("id") == pointId) JsonObject(p + obj("status" to "delivered", "delivered_at" to nowIso())) else p
            }
            val done = points.all { it.str("status") == "delivered" }
            Reply.json(data.routes.update(route.str("id")!!, obj("points" to points, "status" to if (done) "completed" else "in_progress")))
        }
    }
}
