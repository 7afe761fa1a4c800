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
}

object ProductionArea : Area {
    override fun install(routes: Routes, core: Core) {
        val data = core.data(ProductionData::class) { ProductionData() }

        routes.get("production/facilities") { _ -> Reply.json(data.facilities.values.toList()) }
    }
}
