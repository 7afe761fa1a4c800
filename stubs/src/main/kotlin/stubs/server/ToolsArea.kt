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

        // A lead sees the issues he made, an installer the tools issued to him.
        routes.get("tools/transactions") { call ->
            val me = call.me()
            val status = call.query["status"]
            val mine = data.transactions.all.filter { it.str("foreman_id") == me.id || it.str("installer_id") == me.id }
            Reply.json(obj("items" to mine.filter { status == null || it.str("status") == status }.reversed()))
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

        routes.post("tools/photos") { call ->
            val photo = call.parts.firstOrNull { it.name == "photo" } ?: throw HttpError(422, "Нужно фото")
            Reply.json(obj("photoUrl" to core.baseUrl + core.storeFile(photo.data, photo.contentType, photo.fileName, call.me().id)))
        }
    }
}
