// Part of the stand-in for the app's REST server, for runs and tests (not the real server).
// Area "batches/*" (the app's BatchApi): production batches, created on a facility, moved along
// their statuses; every move is kept in the batch's history. Paths and bodies: stubs/API-factory.md.
package stubs.server

import kotlinx.serialization.json.JsonObject
import java.util.UUID

class BatchData {
    /** The batches by id, as the app reads them (snake_case). */
    val batches = LinkedHashMap<String, JsonObject>()

    /** Every status change, oldest first. */
    val history = ArrayList<JsonObject>()
}

object BatchArea : Area {
    /** The wire names of the statuses, in the order a batch passes them; "cancelled" leaves the chain. */
    val STATUSES = listOf("draft", "in_production", "ready_to_ship", "in_route", "delivered", "installed", "cancelled")

    override fun install(routes: Routes, core: Core) {
        val data = core.data(BatchData::class) { BatchData() }

        fun batch(id: String): JsonObject = data.batches[id] ?: throw HttpError(404, "Партия не найдена")

        fun record(batchId: String, from: String?, to: String, by: String, comment: String?) {
            data.history += obj(
                "id" to UUID.randomUUID().toString(), "batch_id" to batchId, "from_status" to from,
                "to_status" to to, "changed_by" to by, "changed_at" to nowIso(), "comment" to comment,
            )
        }

        routes.get("batches") { call ->
            val status = call.query["status"]?.takeIf { it.isNotBlank() }
            Reply.json(data.batches.values.filter { status == null || it.str("status") == status }.reversed())
        }

        routes.post("batches") { call ->
            val me = call.me()
            val facilityId = call.need("facility_id", "facilityId")
            val title = call.need("title")
            val quantity = call.body.int("quantity") ?: 0
            if (quantity < 0) throw HttpError(422, "Количество не может быть отрицательным")
            val id = UUID.randomUUID().toString()
            val row = obj(
                "id" to id, "title" to title, "status" to "draft", "facility_id" to facilityId,
                "contact_phone" to call.str("contact_phone", "contactPhone"), "quantity" to quantity,
                "comment" to call.str("comment"), "plan_start" to call.str("plan_start", "planStart"),
                "created_at" to nowIso(), "created_by" to me.id,
            )
            data.batches[id] = row
            record(id, null, "draft", me.id, null)
            Reply.json(row, 201)
        }

        // The batches coming to the sites: ready to ship, in route or delivered, with their item count.
        routes.get("batches/incoming") { _ ->
            Reply.json(data.batches.values.filter { it.str("status") in listOf("ready_to_ship", "in_route", "delivered") }.reversed().map {
                obj("id" to it.str("id"), "title" to it.str("title"), "status" to it.str("status"), "item_count" to (it.int("quantity") ?: 0))
            })
        }

        routes.get("batches/{id}") { call -> Reply.json(batch(call.params.getValue("id"))) }

        routes.patch("batches/{id}/status") { call ->
            val me = call.me()
            val id = call.params.getValue("id")
            val row = batch(id)
            val to = call.need("to_status", "toStatus")
            if (to !in STATUSES) throw HttpError(422, "Неизвестный статус: $to")
            val from = row.str("status")
            if (from == to) throw HttpError(409, "Партия уже в статусе $to")
            val updated = row.merged(obj("status" to to))
            data.batches[id] = updated
            record(id, from, to, me.id, call.str("comment"))
            Reply.json(updated)
        }

        routes.get("batches/{id}/history") { call ->
            val id = call.params.getValue("id")
            batch(id)
            Reply.json(data.history.filter { it.str("batch_id") == id })
        }
    }
}
