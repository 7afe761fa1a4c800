// Part of the stand-in for the app's REST server, for runs and tests (not the real server).
// Area "chat/*" (the app's ChatApi): each user's chat with support, kept as one conversation per
// user (its id is the ticket id curators see); photo and voice uploads; the curator's side lists
// the chats and answers them. Paths and bodies: stubs/API-support.md.
package stubs.server

import kotlinx.serialization.json.JsonObject

class ChatData {
    /** Conversations: id ("chat-N"), ownerId, userName, userPhone, createdAt. */
    val chats = Table("chat-")

    /** Chat id -> its messages, oldest first. */
    val messages = HashMap<String, ArrayList<JsonObject>>()
    private var nextMessage = 1

    fun chatOf(user: Account): JsonObject = chats.all.firstOrNull { it.str("ownerId") == user.id }
        ?: chats.insert(obj("userName" to user.fullName, "userPhone" to user.phone), user.id)

    fun add(chatId: String, sender: Account, body: JsonObject, fromSupport: Boolean): JsonObject {
        val message = obj(
            "id" to "cmsg-" + (nextMessage++),
            "ticket_id" to chatId,
            "sender_id" to sender.id,
            "sender_name" to sender.fullName,
            "is_from_support" to fromSupport,
            "text" to body.str("text"),
            "photo_url" to body.str("photo_url"),
            "voice_url" to body.str("voice_url"),
            "voice_duration" to body.int("voice_duration"),
            "message_type" to (body.str("message_type") ?: "text"),
            "created_at" to nowIso(),
        )
        messages.getOrPut(chatId) { ArrayList() } += message
        return message
    }
}

object ChatArea : Area {
    override fun install(routes: Routes, core: Core) {
        val data = core.data(ChatData::class) { ChatData() }

        fun checkBody(body: JsonObject) {
            if (body.str("text").isNullOrBlank() && body.str("photo_url") == null && body.str("voice_url") == null)
                throw HttpError(422, "Пустое сообщение")
        }

        /** Messages before the one with id [before] (all when null), the last [limit] of them. */
        fun page(list: List<JsonObject>, before: String?, limit: Int): List<JsonObject> {
            val end = before?.let { id -> list.indexOfFirst { it.str("id") == id }.takeIf { it >= 0 } } ?: list.size
            return list.subList(maxOf(0, end - limit), end)
        }

        routes.get("chat/messages") { call ->
            val chat = data.chatOf(call.me())
            Reply.json(page(data.messages[chat.str("id")] ?: emptyList(), call.query["before"], call.query["limit"]?.toIntOrNull() ?: 50))
        }

        routes.post("chat/messages") { call ->
            val me = call.me()
            checkBody(call.body)
            Reply.json(data.add(data.chatOf(me).str("id")!!, me, call.body, fromSupport = false), 201)
        }

        routes.post("chat/upload-photo") { call ->
            val part = call.parts.firstOrNull { it.fileName != null } ?: throw HttpError(422, "Нет файла")
            Reply.json(obj("photo_url" to core.storeFile(part.data, part.contentType, part.fileName, call.me().id)))
        }

        routes.post("chat/upload-voice") { call ->
            val part = call.parts.firstOrNull { it.fileName != null } ?: throw HttpError(422, "Нет файла")
            val seconds = call.parts.firstOrNull { it.name == "duration_seconds" }?.text?.toFloatOrNull() ?: 0f
            Reply.json(obj("voice_url" to core.storeFile(part.data, part.contentType, part.fileName, call.me().id), "duration_seconds" to seconds))
        }

        // The curator's side: every chat, newest activity first, and answers in a chat.
        fun support(call: Call): Account = call.me().also { if (!it.isSupport()) throw HttpError(403, "Только для поддержки") }

        routes.get("chat/curator/chats") { call ->
            support(call)
            Reply.json(data.chats.all.map { chat ->
                val list = data.messages[chat.str("id")] ?: emptyList()
                obj(
                    "ticket_id" to chat.str("id"),
                    "last_message" to (list.lastOrNull()?.str("text") ?: ""),
                    "last_message_date" to list.lastOrNull()?.str("created_at"),
                    "unread_count" to list.takeLastWhile { it.bool("is_from_support") != true }.size,
                    "message_count" to list.size,
                    "user_name" to chat.str("userName"),
                    "user_phone" to chat.str("userPhone"),
                )
            }.sortedByDescending { it.str("last_message_date") ?: "" })
        }

        routes.get("chat/curator/chats/{ticketId}/messages") { call ->
            support(call)
            val id = call.params.getValue("ticketId")
            data.chats[id] ?: throw HttpError(404, "Чат не найден")
            Reply.json(data.messages[id] ?: emptyList<JsonObject>())
        }

        routes.post("chat/curator/chats/{ticketId}/messages") { call ->
            val me = support(call)
            val id = call.params.getValue("ticketId")
            data.chats[id] ?: throw HttpError(404, "Чат не найден")
            checkBody(call.body)
            Reply.json(data.add(id, me, call.body, fromSupport = true), 201)
        }
    }
}
