// Part of the stand-in for the app's REST server, for runs and tests (not the real server).
// Area "tools/*", "tool-kits/*" (the app's ToolsApi, ToolTransferApi, ToolKitApi): the tool room,
// issuing tools to installers and taking them back, transfers of tools between holders (to a site,
// for a batch, by a driver) with their returns, and tool kits. Paths and bodies: stubs/API-tools.md.
package stubs.server

import kotlinx.serialization.json.JsonObject

class ToolsData {
    /** Every tool: name, category, serial_number, status ("available", "issued"), holder_id, holder_name. */
    val tools = Table("tool-")

    /** Every issue of a tool to an installer, with its return once taken back. */
    val transactions = Table("tx-")

    /**
     * Every transfer of warehouse tools to a site object: status ("dispatched", "in_transit",
     * "accepted", "rejected"), sender, receiver, site object, batch, driver, items, and the return
     * (return_status "requested", "picked_up", "delivered", "accepted", "rejected").
     */
    val transfers = Table("transfer-")

    /** Every tool kit: code, name, description, team_size, status, items (id, name, spec, quantity), batch_id, site_name. */
    val kits = Table("kit-")

    /** Every kit batch: site object, driver, note, kit ids, photo URLs. */
    val kitBatches = Table("kit-batch-")

    private var nextKitItem = 1
    fun newKitItemId(): String = "kit-item-" + (nextKitItem++)

    /** Who receives what is sent to a site object: the site's foreman (username). */
    val siteReceivers = mapOf("obj-1" to "foreman1", "obj-2" to "foreman2")
}

/** The tool data of this server, with a seeded tool room. */
fun toolsData(core: Core): ToolsData = core.data(ToolsData::class) {
    ToolsData().apply {
        for ((name, category, serial) in listOf(
            Triple("Перфоратор Bosch GBH 2-26", "power", "BSH-001"),
            Triple("Шуруповёрт Makita DF333", "power", "MKT-017"),
            Triple("Лазерный уровень ADA", "measure", "ADA-204"),
            Triple("Болгарка DeWalt", "power", "DW-310"),
        )) tools.insert(obj("name" to name, "category" to category, "serial_number" to serial, "status" to "available"))
    }
}

object ToolsArea : Area {
    /** Roles that issue tools and take them back. */
    private val LEADS = setOf("foreman", "coordinator", "curator", "admin")

    override fun install(routes: Routes, core: Core) {
        val data = toolsData(core)

        fun lead(call: Call): Account = call.me().also { if (it.role !in LEADS) throw HttpError(403, "Нет доступа") }

        routes.get("tools") { call ->
            call.me()
            val status = call.query["status"]
            val category = call.query["category"]
            Reply.json(obj("items" to data.tools.all.filter {
                (status == null || it.str("status") == status) && (category == null || it.str("category") == category)
            }))
        }

        // A foreman sees the issues he made, an installer the tools issued to him, a curator,
        // coordinator or admin every issue. status "issued" is the same as "active".
        routes.get("tools/transactions") { call ->
            val me = call.me()
            val status = call.query["status"]?.let { if (it == "issued") "active" else it }
            val search = call.query["search"]?.lowercase()
            val mine = if (me.role in setOf("curator", "coordinator", "admin")) data.transactions.all
                else data.transactions.all.filter { it.str("foreman_id") == me.id || it.str("installer_id") == me.id }
            val items = mine.filter {
                (status == null || it.str("status") == status) &&
                    (search == null || listOf("tool_name", "installer_name").any { k -> it.str(k)?.lowercase()?.contains(search) == true })
            }.reversed()
            Reply.json(obj("items" to items, "page" to 1, "total_pages" to 1, "total_items" to items.size))
        }

        routes.get("tools/{toolId}/transactions") { call ->
            call.me()
            val toolId = call.params.getValue("toolId")
            data.tools[toolId] ?: throw HttpError(404, "Инструмент не найден")
            Reply.json(obj("items" to data.transactions.all.filter { it.str("tool_id") == toolId }.reversed()))
        }

        routes.post("tools/issue") { call ->
            val me = lead(call)
            val tool = data.tools[call.need("tool_id")] ?: throw HttpError(404, "Инструмент не найден")
            val installer = core.accounts.byId(call.need("installer_id")) ?: throw HttpError(404, "Монтажник не найден")
            if (me.role == "foreman" && installer.foremanId != me.id) throw HttpError(403, "Монтажник не из вашей бригады")
            if (tool.str("status") != "available") throw HttpError(409, "Инструмент уже выдан")
            val toolId = tool.str("id")!!
            data.tools.update(toolId, obj("status" to "issued", "holder_id" to installer.id, "holder_name" to installer.fullName))
            core.data(TeamData::class) { TeamData() }.tools += TeamData.Tool(toolId, tool.str("name")!!, installer.id, "issued")
            Reply.json(data.transactions.insert(obj(
                "tool_id" to toolId, "tool_name" to tool.str("name"),
                "installer_id" to installer.id, "installer_name" to installer.fullName, "foreman_id" to me.id,
                "issued_at" to nowIso(), "issue_comment" to call.str("comment"), "issue_photo_url" to call.str("photo_url"),
                "status" to "active",
            ), me.id))
        }

        routes.post("tools/return") { call ->
            val me = lead(call)
            val tx = data.transactions[call.need("transaction_id")] ?: throw HttpError(404, "Выдача не найдена")
            if (tx.str("foreman_id") != me.id && me.role == "foreman") throw HttpError(403, "Нет доступа")
            if (tx.str("status") != "active") throw HttpError(409, "Инструмент уже возвращён")
            val toolId = tx.str("tool_id")!!
            data.tools.update(toolId, obj("status" to "available", "holder_id" to null, "holder_name" to null))
            core.data(TeamData::class) { TeamData() }.tools.filter { it.id == toolId && it.status == "issued" }.forEach { it.status = "returned" }
            Reply.json(data.transactions.update(tx.str("id")!!, obj(
                "status" to "returned", "returned_at" to nowIso(),
                "return_condition" to (call.str("return_condition") ?: "good"), "return_comment" to call.str("return_comment"),
            )))
        }

        // ---- transfers ----

        val shifts = core.data(ShiftData::class) { ShiftData() }
        val SENDERS = setOf("curator", "coordinator", "supplier", "production_chief", "admin")

        fun items(t: JsonObject) = (t["items"] as? kotlinx.serialization.json.JsonArray).orEmpty().map { it as JsonObject }

        /** What [me] may do with [t] now. */
        fun actions(t: JsonObject, me: Account): List<String> {
            val status = t.str("status")
            val ret = t.str("return_status")
            val driver = t.str("driver_id")
            val receiver = t.str("to_user_id") == me.id
            return listOfNotNull(
                "take".takeIf { driver == me.id && status == "dispatched" },
                "deliver".takeIf { driver == me.id && status == "in_transit" && t.str("site_delivered_at") == null },
                "accept".takeIf { receiver && status == (if (driver == null) "dispatched" else "in_transit") },
                "reject".takeIf { receiver && status == (if (driver == null) "dispatched" else "in_transit") },
                "request_return".takeIf { receiver && status == "accepted" && (ret == null || ret == "rejected") },
                "return_pickup".takeIf { ret == "requested" && (driver == me.id || (driver == null && me.role == "driver")) },
                "return_deliver".takeIf { ret == "picked_up" && t.str("return_driver_id") == me.id },
                "return_accept".takeIf { ret == "delivered" && (t.str("from_user_id") == me.id || me.role in setOf("curator", "admin")) },
            )
        }

        fun view(t: JsonObject, me: Account) = JsonObject(t + obj("actions" to actions(t, me)))

        fun transfer(call: Call): JsonObject {
            val me = call.me()
            val t = data.transfers[call.params.getValue("transferId")] ?: throw HttpError(404, "Передача не найдена")
            val party = me.id in listOf(t.str("from_user_id"), t.str("to_user_id"), t.str("driver_id"), t.str("return_driver_id"))
            if (!party && me.role !in SENDERS && me.role != "driver") throw HttpError(403, "Нет доступа")
            return t
        }

        fun step(call: Call, action: String, patch: (JsonObject, Account) -> JsonObject): Reply {
            val me = call.me()
            val t = transfer(call)
            if (action !in actions(t, me)) throw HttpError(409, "Действие сейчас недоступно")
            val id = t.str("id")!!
            return Reply.json(view(data.transfers.update(id, patch(t, me))!!, me))
        }

        fun setTools(t: JsonObject, fields: JsonObject) = items(t).forEach { data.tools.update(it.str("tool_id")!!, fields) }

        routes.get("tools/warehouse/inventory") { call ->
            call.me()
            val category = call.query["category"]
            val q = call.query["q"]?.lowercase()
            val type = call.query["type"]
            Reply.json(data.tools.all.filter {
                it.str("status") == "available" && (category == null || it.str("category") == category) &&
                    (q == null || it.str("name").orEmpty().lowercase().contains(q)) && (type == null || type == "tool")
            }.map {
                obj("id" to it.str("id"), "name" to it.str("name"), "category" to it.str("category"),
                    "serial_number" to it.str("serial_number"), "kind" to "tool", "quantity" to 1)
            })
        }

        routes.get("tools/site-objects") { call -> call.me(); Reply.json(shifts.objects.map { it.toJson() }) }

        routes.get("tools/drivers") { call ->
            call.me()
            Reply.json(core.accounts.all.filter { it.role == "driver" }.map { obj("id" to it.id, "name" to it.fullName) })
        }

        routes.post("tools/transfers") { call ->
            val me = call.me()
            if (me.role !in SENDERS) throw HttpError(403, "Нет доступа")
            val site = shifts.objects.firstOrNull { it.id == call.need("to_site_object_id") } ?: throw HttpError(404, "Объект не найден")
            val receiver = core.accounts.all.first { it.username == data.siteReceivers.getValue(site.id) }
            val driver = call.str("driver_id")?.let { core.accounts.byId(it) ?: throw HttpError(404, "Водитель не найден") }
            val wanted = call.body.arr("items").orEmpty().map { (it as JsonObject).str("tool_id") ?: throw HttpError(422, "Поле tool_id обязательно") }
            if (wanted.isEmpty()) throw HttpError(422, "Нет инструментов")
            val tools = wanted.map { data.tools[it] ?: throw HttpError(404, "Инструмент не найден") }
            if (tools.any { it.str("status") != "available" }) throw HttpError(409, "Инструмент не на складе")
            val t = data.transfers.insert(obj(
                "status" to "dispatched", "from_user_id" to me.id, "from_name" to me.fullName,
                "to_user_id" to receiver.id, "to_name" to receiver.fullName,
                "to_site_object_id" to site.id, "to_site_object_name" to site.name, "batch_id" to call.str("batch_id"),
                "driver_id" to driver?.id, "driver_name" to driver?.fullName, "comment" to call.str("comment"),
                "items" to tools.map { obj("tool_id" to it.str("id"), "tool_name" to it.str("name"), "quantity" to 1) },
                "created_at" to nowIso(),
            ), me.id)
            setTools(t, obj("status" to "in_transfer", "holder_id" to null, "holder_name" to site.name))
            Reply.json(view(t, me))
        }

        routes.get("tools/transfers/incoming") { call ->
            val me = call.me()
            val status = call.query["status"]
            Reply.json(data.transfers.all.filter { (it.str("to_user_id") == me.id || it.str("driver_id") == me.id) && (status == null || it.str("status") == status) }
                .reversed().map { view(it, me) })
        }

        routes.get("tools/transfers/outgoing") { call ->
            val me = call.me()
            val status = call.query["status"]
            Reply.json(data.transfers.all.filter { it.str("from_user_id") == me.id && (status == null || it.str("status") == status) }
                .reversed().map { view(it, me) })
        }

        routes.get("tools/transfers/{transferId}") { call -> Reply.json(view(transfer(call), call.me())) }

        routes.post("tools/transfers/{transferId}/take") { call ->
            step(call, "take") { _, _ -> obj("status" to "in_transit", "taken_at" to nowIso()) }
        }

        routes.post("tools/transfers/{transferId}/deliver") { call ->
            step(call, "deliver") { _, _ -> obj("site_photo_url" to call.str("photo_url"), "site_delivered_at" to nowIso()) }
        }

        routes.post("tools/transfers/{transferId}/accept") { call ->
            step(call, "accept") { t, me ->
                setTools(t, obj("status" to "on_site", "holder_id" to me.id, "holder_name" to me.fullName))
                obj("status" to "accepted", "accepted_at" to nowIso(), "accept_comment" to call.str("comment"), "accept_photo_url" to call.str("photo_url"),
                    "accept_quantity" to call.body.int("quantity"))
            }
        }

        routes.post("tools/transfers/{transferId}/reject") { call ->
            val reason = call.need("reason")
            step(call, "reject") { t, _ ->
                setTools(t, obj("status" to "available", "holder_id" to null, "holder_name" to null))
                obj("status" to "rejected", "reject_reason" to reason)
            }
        }

        // ---- returns ----

        routes.post("tools/transfers/{transferId}/return-request") { call ->
            step(call, "request_return") { _, _ ->
                obj("return_status" to "requested", "return_reason" to call.str("reason"), "return_photo_url" to call.str("photo_url"),
                    "return_requested_at" to nowIso(), "return_reject_reason" to null)
            }
        }

        routes.post("tools/transfers/{transferId}/return-pickup") { call ->
            val photo = call.need("photo_url")
            step(call, "return_pickup") { _, me ->
                obj("return_status" to "picked_up", "pickup_photo_url" to photo, "pickup_comment" to call.str("comment"),
                    "return_driver_id" to me.id, "return_driver_name" to me.fullName, "picked_up_at" to nowIso())
            }
        }

        routes.post("tools/transfers/{transferId}/return-deliver") { call ->
            val photo = call.need("photo_url")
            step(call, "return_deliver") { _, _ ->
                obj("return_status" to "delivered", "deliver_photo_url" to photo, "deliver_comment" to call.str("comment"), "delivered_at" to nowIso())
            }
        }

        routes.post("tools/transfers/{transferId}/return-accept") { call ->
            step(call, "return_accept") { t, _ ->
                setTools(t, obj("status" to "available", "holder_id" to null, "holder_name" to null))
                obj("return_status" to "accepted", "return_accepted_at" to nowIso(), "return_accept_comment" to call.str("comment"),
                    "return_accept_photo_url" to call.str("photo_url"), "return_accept_quantity" to call.body.int("quantity"))
            }
        }

        routes.post("tools/transfers/{transferId}/return-reject") { call ->
            val reason = call.need("reason")
            step(call, "return_accept") { _, _ -> obj("return_status" to "rejected", "return_reject_reason" to reason) }
        }

        routes.get("tools/returns") { call ->
            val me = call.me()
            if (me.role !in SENDERS) throw HttpError(403, "Нет доступа")
            val status = call.query["status"]
            Reply.json(data.transfers.all.filter { it.str("return_status") != null && (status == null || it.str("return_status") == status) }
                .reversed().map { view(it, me) })
        }

        // ---- tool kits ----

        fun kitOf(id: String?): JsonObject = data.kits[id ?: ""] ?: throw HttpError(404, "Комплект не найден")

        /** The batch with its kits, each showing its status in this batch. */
        fun batchView(b: JsonObject) = JsonObject(b + obj("kits" to b.arr("kit_ids")!!.strings().map { id ->
            val status = (b["kit_statuses"] as? JsonObject)?.str(id)
            if (status == null) kitOf(id) else JsonObject(kitOf(id) + obj("status" to status))
        }))

        fun batchOf(call: Call): JsonObject {
            call.me()
            return data.kitBatches[call.params.getValue("batchId")] ?: throw HttpError(404, "Пакет не найден")
        }

        routes.get("tool-kits") { call -> call.me(); Reply.json(data.kits.all.reversed()) }

        routes.post("tool-kits") { call ->
            val me = call.me()
            if (me.role !in SENDERS) throw HttpError(403, "Нет доступа")
            val code = call.need("code")
            if (data.kits.all.any { it.str("code") == code }) throw HttpError(409, "Комплект с таким кодом уже есть")
            Reply.json(data.kits.insert(obj("code" to code, "name" to call.need("name"), "description" to call.str("description"),
                "team_size" to (call.body.int("team_size") ?: 1), "is_kit" to true, "status" to "in_stock", "items" to emptyList<Any>()), me.id))
        }

        routes.get("tool-kits/{kitId}") { call -> call.me(); Reply.json(kitOf(call.params["kitId"])) }

        routes.post("tool-kits/{kitId}/items") { call ->
            call.me()
            val kit = kitOf(call.params["kitId"])
            val item = obj("id" to data.newKitItemId(), "name" to call.need("name"), "spec" to call.str("spec"),
                "quantity" to (call.body.double("quantity") ?: 1.0), "status" to "in_stock", "is_returned" to false)
            data.kits.update(kit.str("id")!!, obj("items" to items(kit) + item))
            Reply.json(item)
        }

        routes.patch("tool-kits/{kitId}") { call ->
            if (call.me().role !in SENDERS) throw HttpError(403, "Нет доступа")
            val kit = kitOf(call.params["kitId"])
            val fields = listOf("name", "description", "team_size", "is_kit").mapNotNull { k -> call.body[k]?.takeIf { it !is kotlinx.serialization.json.JsonNull }?.let { k to it } }
            Reply.json(data.kits.update(kit.str("id")!!, JsonObject(fields.toMap()))!!)
        }

        routes.delete("tool-kits/{kitId}/items/{itemId}") { call ->
            if (call.me().role !in SENDERS) throw HttpError(403, "Нет доступа")
            val kit = kitOf(call.params["kitId"])
            val left = items(kit).filter { it.str("id") != call.params["itemId"] }
            if (left.size == items(kit).size) throw HttpError(404, "Позиция не найдена")
            Reply.json(data.kits.update(kit.str("id")!!, obj("items" to left))!!)
        }

        fun dispatchErrors(call: Call, kit: JsonObject): List<JsonObject> = listOfNotNull(
            obj("code" to "not_in_stock", "message" to "Комплект не на складе").takeIf { kit.str("status") != "in_stock" },
            obj("code" to "empty", "message" to "В комплекте нет позиций").takeIf { items(kit).isEmpty() },
            obj("code" to "site", "message" to "Объект не найден").takeIf { shifts.objects.none { it.id == call.str("to_object_id") } },
            obj("code" to "driver", "message" to "Водитель не найден").takeIf { core.accounts.byId(call.str("driver_id") ?: "")?.role != "driver" },
        )

        routes.post("tool-kits/{kitId}/dispatch/preview") { call ->
            call.me()
            Reply.json(obj("validation" to obj("errors" to dispatchErrors(call, kitOf(call.params["kitId"])))))
        }

        routes.post("tool-kits/{kitId}/dispatch") { call ->
            val me = call.me()
            val kit = kitOf(call.params["kitId"])
            dispatchErrors(call, kit).firstOrNull()?.let { throw HttpError(409, it.str("message")!!) }
            val site = shifts.objects.first { it.id == call.str("to_object_id") }
            val driver = core.accounts.byId(call.need("driver_id"))!!
            val batch = data.kitBatches.insert(obj("status" to "dispatched", "site_object_id" to site.id, "site_name" to site.name,
                "driver_id" to driver.id, "driver_name" to driver.fullName, "note" to call.str("note"),
                "kit_ids" to listOf(kit.str("id")), "photos" to listOfNotNull(call.str("photo_url")), "created_at" to nowIso()), me.id)
            data.kits.update(kit.str("id")!!, obj("status" to "dispatched", "batch_id" to batch.str("id"), "site_name" to site.name))
            Reply.json(batchView(batch))
        }

        routes.get("tool-kits/batch/{batchId}") { call -> Reply.json(batchView(batchOf(call))) }

        routes.post("tool-kits/batch/{batchId}/photos") { call ->
            val batch = batchOf(call)
            val photo = call.parts.firstOrNull { it.name == "photo" } ?: throw HttpError(422, "Нужно фото")
            val url = core.baseUrl + core.storeFile(photo.data, photo.contentType, photo.fileName, call.me().id)
            Reply.json(batchView(data.kitBatches.update(batch.str("id")!!, obj("photos" to batch.arr("photos")!!.strings() + url))!!))
        }

        routes.post("tool-kits/batch/{batchId}/{action}") { call ->
            val batch = batchOf(call)
            val (from, to, message) = when (call.params["action"]) {
                "dispatch" -> Triple("in_stock", "dispatched", "Комплекты отправлены")
                "receive" -> Triple("dispatched", "received", "Комплекты приняты")
                "return" -> Triple("received", "returned", "Комплекты возвращены")
                "cancel" -> Triple("dispatched", "cancelled", "Отправка отменена")
                else -> throw HttpError(404, "Нет такого действия")
            }
            val ids = call.body.arr("kit_ids")?.strings().orEmpty()
            val inBatch = batch.arr("kit_ids")!!.strings()
            if (ids.isEmpty() || ids.any { it !in inBatch }) throw HttpError(422, "Выберите комплекты этого пакета")
            if (ids.any { kitOf(it).str("status") != from }) throw HttpError(409, "Действие недоступно для выбранных комплектов")
            ids.forEach { id ->
                val back = to == "returned" || to == "cancelled"
                data.kits.update(id, obj("status" to if (back) "in_stock" else to, "site_name" to if (back) null else batch.str("site_name")))
            }
            val statuses = inBatch.map { if (it in ids) to else kitOf(it).str("status") }
            val updated = data.kitBatches.update(batch.str("id")!!, obj("status" to if (statuses.all { it == to }) to else batch.str("status"),
                "kit_statuses" to inBatch.zip(statuses).toMap()))!!
            Reply.json(obj("message" to message, "batch" to batchView(updated)))
        }

        routes.post("tools/photos") { call ->
            val photo = call.parts.firstOrNull { it.name == "photo" } ?: throw HttpError(422, "Нужно фото")
            Reply.json(obj("photoUrl" to core.baseUrl + core.storeFile(photo.data, photo.contentType, photo.fileName, call.me().id)))
        }
    }
}
