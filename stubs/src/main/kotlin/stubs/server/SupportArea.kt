// Part of the stand-in for the app's REST server, for runs and tests (not the real server).
// Area "support/tickets*" (the app's SupportApi): a user's support tickets and their messages; a
// curator sees every ticket, replies as support and closes tickets. Paths and bodies: stubs/API-support.md.
package stubs.server

import kotlinx.serialization.json.JsonObject

class SupportData {
    /** Tickets: id, subject, category, status, priority, ownerId, userName, userPhone, photo_url, createdAt. */
    val tickets = Table("ticket-")

    /** Ticket id -> its messages, oldest first, as the app reads them. */
    val messages = HashMap<String, ArrayList<JsonObject>>()
    private var nextMessage = 1

    fun addMessage(ticketId: String, sender: Account, text: String, fromSupport: Boolean, photoUrl: String? = null): JsonObject {
        val message = obj(
            "id" to "tmsg-" + (nextMessage++),
            "ticket_id" to ticketId,
            "sender_id" to sender.id,
            "sender_name" to sender.fullName,
            "message" to text,
            "photo_url" to photoUrl,
            "is_from_support" to fromSupport,
            "created_at" to System.currentTimeMillis(),
        )
        messages.getOrPut(ticketId) { ArrayList() } += message
        return message
    }
}

/** Roles that answer tickets as support. */
private val SUPPORT_ROLES = setOf("curator", "admin", "coordinator")

fun Account.isSupport(): Boolean = role in SUPPORT_ROLES

object SupportArea : Area {
    override fun install(routes: Routes, core: Core) {
        val data = core.data(SupportData::class) { SupportData() }

        /** The ticket as the app's SupportTicket reads it. */
        fun ticketJson(row: JsonObject): JsonObject = JsonObject(row + obj(
            "last_message" to data.messages[row.str("id")]?.lastOrNull()?.str("message"),
            "messages_count" to (data.messages[row.str("id")]?.size ?: 0),
        ))

        /** The ticket, if the caller may see it: its owner or support. */
        fun ticketFor(call: Call): JsonObject {
            val me = call.me()
            val row = data.tickets[call.params.getValue("ticketId")] ?: throw HttpError(404, "Тикет не найден")
            if (row.str("ownerId") != me.id && !me.isSupport()) throw HttpError(403, "Нет доступа к тикету")
            return row
        }

        fun withMessages(row: JsonObject) =
            obj("ticket" to ticketJson(row), "messages" to (data.messages[row.str("id")] ?: emptyList<JsonObject>()))

        routes.post("support/tickets") { call ->
            val me = call.me()
            val title = call.need("title", "subject")
            val text = call.need("text", "message")
            val row = data.tickets.insert(obj(
                "subject" to title,
                "category" to (call.str("category") ?: "general"),
                "status" to "open",
                "priority" to (call.str("priority") ?: "medium"),
                "userName" to me.fullName,
                "userPhone" to me.phone,
                "photo_url" to call.str("photo_url", "photoUrl"),
            ), me.id)
            data.addMessage(row.str("id")!!, me, text, fromSupport = false, photoUrl = call.str("photo_url", "photoUrl"))
            Reply.json(withMessages(row), 201)
        }

        // The owner's tickets; support sees every ticket. Newest first.
        routes.get("support/tickets") { call ->
            val me = call.me()
            val mine = data.tickets.all.filter { me.isSupport() || it.str("ownerId") == me.id }
            val status = call.query["status"]
            Reply.json(mine.filter { status == null || it.str("status") == status }.reversed().map { ticketJson(it) })
        }

        routes.get("support/tickets/{ticketId}") { call -> Reply.json(withMessages(ticketFor(call))) }

        routes.get("support/tickets/{ticketId}/messages") { call ->
            Reply.json(data.messages[ticketFor(call).str("id")] ?: emptyList<JsonObject>())
        }

        // The owner writes in the ticket; support writing here answers it (is_from_support).
        routes.post("support/tickets/{ticketId}/messages") { call ->
            val row = ticketFor(call)
            if (row.str("status") == "closed") throw HttpError(409, "Тикет закрыт")
            val me = call.me()
            val fromSupport = row.str("ownerId") != me.id && me.isSupport()
            val message = data.addMessage(row.str("id")!!, me, call.need("text", "message"), fromSupport, call.str("photo_url", "photoUrl"))
            if (fromSupport && row.str("status") == "open") data.tickets.update(row.str("id")!!, obj("status" to "in_progress"))
            Reply.json(message, 201)
        }

        // Support's answer: only support may reply; an open ticket goes in progress.
        routes.post("support/tickets/{ticketId}/reply") { call ->
            val row = ticketFor(call)
            val me = call.me()
            if (!me.isSupport()) throw HttpError(403, "Отвечать может только поддержка")
            if (row.str("status") == "closed") throw HttpError(409, "Тикет закрыт")
            val message = data.addMessage(row.str("id")!!, me, call.need("text", "message"), true, call.str("photo_url", "photoUrl"))
            if (row.str("status") == "open") data.tickets.update(row.str("id")!!, obj("status" to "in_progress"))
            Reply.json(message, 201)
        }

        routes.put("support/tickets/{ticketId}/close") { call ->
            val row = ticketFor(call)
            Reply.json(ticketJson(data.tickets.update(row.str("id")!!, obj("status" to "closed", "closedAt" to nowIso()))!!))
        }
    }
}
