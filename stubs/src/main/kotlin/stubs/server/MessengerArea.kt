// Part of the stand-in for the app's REST server, for runs and tests (not the real server).
// Area "messenger/*" (the app's MessengerApi): threads (direct, group, support) with per-user
// unread counts, pin/archive/mute, messages (text, photo, file) with reactions, edits and deletes,
// topics, members, contacts, search, message requests, settings, and the support desk (requests
// claimed and solved by support, confirmed by the user). New messages are pushed live on the
// WebSocket `messenger/ws` (served by [WebSocketFront] on the server's own port). Paths and
// bodies: stubs/API-messenger.md.
package stubs.server

import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import kotlin.concurrent.thread
import kotlinx.serialization.json.JsonObject

class MessengerThread(
    val id: String,
    val type: String,
    var name: String?,
    val members: MutableList<String>,
    val createdBy: String?,
    val isForum: Boolean = false,
    val siteObjectId: String? = null,
    /** The user whose support thread this is (support threads only). */
    val supportOwner: String? = null,
) {
    var pinnedMessageText: String? = null
    var updatedAt: String = MessengerData.now()
    val pinnedBy = HashSet<String>()
    val archivedBy = HashSet<String>()
    val mutedBy = HashSet<String>()
    /** User id -> how many messages of the thread that user has read. */
    val readUpTo = HashMap<String, Int>()
    /** Users who have not accepted this thread yet (a message request). */
    val requestedOf = HashSet<String>()
}

class MessengerMessage(
    val id: String,
    val threadId: String,
    val topicId: String?,
    val senderId: String,
    val body: JsonObject,
    val createdAt: String = MessengerData.now(),
) {
    var text: String? = body.str("text")
    var editedAt: String? = null
    var deleted = false
    /** Reaction -> the users who gave it. */
    val reactions = LinkedHashMap<String, LinkedHashSet<String>>()
}

class MessengerData {
    val threads = LinkedHashMap<String, MessengerThread>()
    val messages = HashMap<String, ArrayList<MessengerMessage>>()
    val topics = HashMap<String, Table>()
    val settings = HashMap<String, JsonObject>()
    /** Support requests: thread_id, requester_id, status (open, in_progress, solved, closed), assignee_id … */
    val supportRequests = Table("sreq-")
    private var nextThread = 1
    private var nextMessage = 1

    fun newThread(type: String, name: String?, members: List<String>, createdBy: String?, supportOwner: String? = null,
                  isForum: Boolean = false, siteObjectId: String? = null): MessengerThread {
        val t = MessengerThread("thread-" + (nextThread++), type, name, members.distinct().toMutableList(), createdBy, isForum, siteObjectId, supportOwner)
        threads[t.id] = t
        messages[t.id] = ArrayList()
        return t
    }

    fun add(thread: MessengerThread, sender: Account, body: JsonObject): MessengerMessage {
        val m = MessengerMessage("msg-" + (nextMessage++), thread.id, body.str("topic_id"), sender.id, body)
        messages.getValue(thread.id) += m
        thread.updatedAt = m.createdAt
        // The sender has read everything up to their own message.
        thread.readUpTo[sender.id] = messages.getValue(thread.id).size
        return m
    }

    fun visible(thread: MessengerThread): List<MessengerMessage> = messages.getValue(thread.id).filter { !it.deleted }

    companion object {
        /** Millisecond timestamps keep the order of messages sent within one second. */
        fun now(): String = OffsetDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"))
    }
}

/** The open WebSockets of one server: each knows its path and its user. */
class WebSocketHub {
    val open = ArrayList<WebSocketConn>()

    /** Sends [event] to every socket of [userId] on [path]. */
    fun send(path: String, userId: String, event: JsonObject) {
        open.filter { it.path == path && it.userId == userId }.forEach { it.send(event.toString()) }
    }
}

object MessengerArea : Area {
    override fun install(routes: Routes, core: Core) {
        val data = core.data(MessengerData::class) { MessengerData().also { seed(it, core) } }
        val hub = core.data(WebSocketHub::class) { WebSocketHub() }

        fun account(id: String): Account? = core.accounts.byId(id)

        fun threadOf(call: Call): MessengerThread {
            val t = data.threads[call.params.getValue("threadId")] ?: throw HttpError(404, "Чат не найден")
            val me = call.me()
            if (me.id !in t.members && !(t.supportOwner != null && me.isSupport())) throw HttpError(403, "Нет доступа к чату")
            return t
        }

        fun messageJson(m: MessengerMessage, viewer: String): JsonObject {
            val sender = account(m.senderId)
            val thread = data.threads.getValue(m.threadId)
            val index = data.messages.getValue(m.threadId).indexOf(m)
            val isRead = if (m.senderId == viewer) thread.readUpTo.any { (u, n) -> u != viewer && n > index }
                         else (thread.readUpTo[viewer] ?: 0) > index
            val type = m.body.str("message_type") ?: "text"
            return obj(
                "id" to m.id, "thread_id" to m.threadId, "topic_id" to m.topicId,
                "sender_id" to m.senderId, "sender_name" to (sender?.fullName ?: ""), "sender_role" to sender?.role,
                "message_type" to type, "text" to m.text,
                "preview" to (m.text ?: when (type) { "photo" -> "Фото"; "file" -> m.body.str("file_name") ?: "Файл"; else -> "" }),
                "photo_url" to m.body.str("photo_url"), "file_url" to m.body.str("file_url"),
                "file_name" to m.body.str("file_name"), "file_size" to m.body.long("file_size"),
                "forwarded_from" to m.body.str("forwarded_from"),
                "reactions" to m.reactions.filter { it.value.isNotEmpty() }.map { (r, users) -> obj("reaction" to r, "count" to users.size, "mine" to (viewer in users)) },
                "is_read" to isRead, "edited_at" to m.editedAt, "created_at" to m.createdAt,
                "client_msg_id" to m.body.str("client_msg_id"),
            )
        }

        fun threadJson(t: MessengerThread, viewer: String): JsonObject {
            val list = data.visible(t)
            val all = data.messages.getValue(t.id)
            val unread = all.drop(t.readUpTo[viewer] ?: 0).count { !it.deleted && it.senderId != viewer }
            val display = when {
                t.supportOwner != null -> if (t.supportOwner == viewer) "Поддержка" else "Поддержка: " + (account(t.supportOwner)?.fullName ?: "")
                t.type == "direct" -> t.members.firstOrNull { it != viewer }?.let { account(it)?.fullName } ?: (t.name ?: "")
                else -> t.name ?: ""
            }
            return obj(
                "id" to t.id, "type" to t.type, "name" to t.name, "display_name" to display,
                "participants" to t.members.mapNotNull { account(it) }.map {
                    obj("user_id" to it.id, "full_name" to it.fullName, "role" to if (it.id == t.createdBy) "owner" else "member",
                        "user_role" to it.role, "is_online" to hub.open.any { c -> c.userId == it.id }, "on_shift" to false)
                },
                "last_message" to list.lastOrNull()?.let { messageJson(it, viewer) },
                "unread_count" to unread, "unread_mentions" to 0,
                "is_pinned" to (viewer in t.pinnedBy), "is_archived" to (viewer in t.archivedBy),
                "is_support" to (t.supportOwner != null), "is_mine" to (t.supportOwner == viewer),
                "is_forum" to t.isForum, "created_by" to t.createdBy, "site_object_id" to t.siteObjectId,
                "pinned_message_text" to t.pinnedMessageText, "updated_at" to t.updatedAt,
            )
        }

        /** Who gets a thread's live events: its members and, for a support thread, every support agent. */
        fun audience(t: MessengerThread): List<String> =
            (t.members + if (t.supportOwner != null) core.accounts.all.filter { it.isSupport() }.map { it.id } else emptyList()).distinct()

        fun push(t: MessengerThread, m: MessengerMessage) {
            for (u in audience(t)) hub.send("messenger/ws", u, obj("type" to "message", "message" to messageJson(m, u)))
        }

        fun supportThreadOf(user: Account): MessengerThread =
            data.threads.values.firstOrNull { it.supportOwner == user.id }
                ?: data.newThread("support", "Поддержка", listOf(user.id), user.id, supportOwner = user.id)

        fun requestJson(r: JsonObject): JsonObject {
            val status = r.str("status") ?: "open"
            val thread = data.threads[r.str("thread_id")]
            val last = thread?.let { data.visible(it).lastOrNull() }
            return JsonObject(r + obj(
                "is_in_progress" to (status == "in_progress"), "is_waiting" to (status == "open"),
                "last_message_text" to last?.text, "last_message_at" to last?.createdAt,
                "last_activity_at" to (last?.createdAt ?: r.str("opened_at")),
            ))
        }

        /** A user's message in their support thread opens a request when none is open. */
        fun onSupportMessage(t: MessengerThread, sender: Account, text: String?) {
            if (t.supportOwner != sender.id) return
            val open = data.supportRequests.all.lastOrNull { it.str("thread_id") == t.id && it.str("status") != "closed" }
            if (open == null) data.supportRequests.insert(obj(
                "thread_id" to t.id, "requester_id" to sender.id, "requester_name" to sender.fullName,
                "requester_role" to sender.role, "status" to "open", "priority" to "normal",
                "opened_at" to MessengerData.now(), "waiting_since" to MessengerData.now(), "subject" to text, "reopen_count" to 0,
            ))
        }

        // ---- threads ----

        routes.get("messenger/threads") { call ->
            val me = call.me()
            val mine = data.threads.values.filter { me.id in it.members && me.id !in it.requestedOf }
            Reply.json(obj("items" to mine.sortedByDescending { it.updatedAt }.map { threadJson(it, me.id) }))
        }

        routes.post("messenger/threads") { call ->
            val me = call.me()
            val type = call.str("type") ?: "direct"
            val ids = (call.body.arr("participant_ids", "participantIds")?.strings() ?: emptyList())
                .filter { it != me.id }.onEach { if (account(it) == null) throw HttpError(422, "Пользователь не найден") }
            if (ids.isEmpty()) throw HttpError(422, "Нет участников")
            val existing = if (type == "direct") data.threads.values.firstOrNull {
                it.type == "direct" && it.supportOwner == null && it.members.toSet() == setOf(me.id, ids.first())
            } else null
            val t = existing ?: data.newThread(type, call.str("name"), listOf(me.id) + ids, me.id,
                isForum = call.body.bool("is_forum") ?: false, siteObjectId = call.str("site_object_id")).also { t ->
                // A direct chat to a user who takes new chats only as requests waits for their answer.
                if (type == "direct" && data.settings[ids.first()]?.str("privacy") == "requests") t.requestedOf += ids.first()
            }
            call.str("firstMessage", "first_message")?.takeIf { it.isNotBlank() }?.let { text ->
                push(t, data.add(t, me, obj("text" to text)))
            }
            Reply.json(threadJson(t, me.id), if (existing == null) 201 else 200)
        }

        routes.get("messenger/threads/{threadId}") { call -> Reply.json(threadJson(threadOf(call), call.me().id)) }

        routes.put("messenger/threads/{threadId}") { call ->
            val t = threadOf(call)
            call.str("name")?.takeIf { it.isNotBlank() }?.let {
                t.name = it
                // The members hear of it: a service line (the hub reloads its list on a message) and
                // thread_updated (an open conversation re-reads its thread).
                push(t, data.add(t, call.me(), obj("text" to "Группа переименована в «$it»", "message_type" to "system")))
                for (u in audience(t)) hub.send("messenger/ws", u, obj("type" to "thread_updated", "thread_id" to t.id))
            }
            Reply.json(threadJson(t, call.me().id))
        }

        routes.post("messenger/threads/{threadId}/pin") { call ->
            val t = threadOf(call)
            if (call.body.bool("pinned") == true) t.pinnedBy += call.me().id else t.pinnedBy -= call.me().id
            Reply.empty()
        }

        routes.post("messenger/threads/{threadId}/archive") { call ->
            val t = threadOf(call)
            if (call.body.bool("archived") == true) t.archivedBy += call.me().id else t.archivedBy -= call.me().id
            Reply.empty()
        }

        routes.post("messenger/threads/{threadId}/mute") { call ->
            val t = threadOf(call)
            val muted = call.body.bool("muted") ?: false
            if (muted) t.mutedBy += call.me().id else t.mutedBy -= call.me().id
            Reply.json(obj("muted" to muted, "muted_until" to null))
        }

        routes.post("messenger/threads/{threadId}/read") { call ->
            val t = threadOf(call)
            t.readUpTo[call.me().id] = data.messages.getValue(t.id).size
            Reply.empty()
        }

        routes.get("messenger/unread-total") { call ->
            val me = call.me()
            val total = data.threads.values.filter { me.id in it.members && me.id !in it.requestedOf }.sumOf { t ->
                data.messages.getValue(t.id).drop(t.readUpTo[me.id] ?: 0).count { !it.deleted && it.senderId != me.id }
            }
            Reply.json(obj("total" to total))
        }

        routes.post("messenger/threads/{threadId}/members") { call ->
            val t = threadOf(call)
            (call.body.arr("user_ids")?.strings() ?: emptyList()).forEach {
                if (account(it) == null) throw HttpError(422, "Пользователь не найден")
                if (it !in t.members) t.members += it
            }
            Reply.json(threadJson(t, call.me().id))
        }

        routes.delete("messenger/threads/{threadId}/members/{userId}") { call ->
            val t = threadOf(call)
            if (!t.members.remove(call.params.getValue("userId"))) throw HttpError(404, "Участник не найден")
            Reply.empty()
        }

        routes.get("messenger/contacts") { call ->
            val me = call.me()
            Reply.json(core.accounts.all.filter { it.id != me.id }.map {
                obj("id" to it.id, "full_name" to it.fullName, "phone" to it.phone, "role" to it.role)
            })
        }

        routes.get("messenger/search") { call ->
            val me = call.me()
            val q = call.query["q"]?.lowercase()?.takeIf { it.isNotBlank() } ?: return@get Reply.json(obj("messages" to emptyList<Any>(), "total" to 0))
            val found = data.threads.values.filter { me.id in it.members && (call.query["thread_id"] == null || it.id == call.query["thread_id"]) }
                .flatMap { data.visible(it) }.filter { it.text?.lowercase()?.contains(q) == true }
            val limit = call.query["limit"]?.toIntOrNull() ?: 20
            Reply.json(obj("messages" to found.takeLast(limit).map { messageJson(it, me.id) }, "total" to found.size))
        }

        // ---- messages ----

        routes.get("messenger/threads/{threadId}/messages") { call ->
            val t = threadOf(call)
            var list = data.visible(t)
            call.query["topic_id"]?.let { topic -> list = list.filter { it.topicId == topic } }
            call.query["after"]?.let { id -> list = list.dropWhile { it.id != id }.drop(1) }
            call.query["before"]?.let { id -> list = list.takeWhile { it.id != id } }
            Reply.json(obj("items" to list.takeLast(call.query["limit"]?.toIntOrNull() ?: 50).map { messageJson(it, call.me().id) }))
        }

        routes.post("messenger/threads/{threadId}/messages") { call ->
            val t = threadOf(call)
            val me = call.me()
            val body = call.body
            if (body.str("text").isNullOrBlank() && body.str("photo_url") == null && body.str("file_url") == null && body.str("voice_url") == null)
                throw HttpError(422, "Пустое сообщение")
            // A repeated client id (a retry) returns the message already stored.
            body.str("client_msg_id")?.let { cid ->
                data.messages.getValue(t.id).firstOrNull { it.body.str("client_msg_id") == cid }?.let { return@post Reply.json(messageJson(it, me.id)) }
            }
            t.requestedOf -= me.id
            val m = data.add(t, me, body)
            onSupportMessage(t, me, body.str("text"))
            push(t, m)
            Reply.json(messageJson(m, me.id), 201)
        }

        routes.post("messenger/upload-file") { call ->
            val part = call.parts.firstOrNull { it.fileName != null } ?: throw HttpError(422, "Нет файла")
            Reply.json(obj("url" to core.baseUrl + core.storeFile(part.data, part.contentType, part.fileName, call.me().id)))
        }

        fun messageOf(call: Call, t: MessengerThread): MessengerMessage =
            data.visible(t).firstOrNull { it.id == call.params.getValue("messageId") } ?: throw HttpError(404, "Сообщение не найдено")

        routes.patch("messenger/threads/{threadId}/messages/{messageId}") { call ->
            val t = threadOf(call)
            val m = messageOf(call, t)
            if (m.senderId != call.me().id) throw HttpError(403, "Можно изменить только своё сообщение")
            m.text = call.need("text")
            m.editedAt = MessengerData.now()
            Reply.json(messageJson(m, call.me().id))
        }

        routes.delete("messenger/threads/{threadId}/messages/{messageId}") { call ->
            val t = threadOf(call)
            val m = messageOf(call, t)
            if (m.senderId != call.me().id) throw HttpError(403, "Можно удалить только своё сообщение")
            m.deleted = true
            Reply.json(messageJson(m, call.me().id))
        }

        routes.post("messenger/threads/{threadId}/messages/{messageId}/reaction") { call ->
            val t = threadOf(call)
            val m = messageOf(call, t)
            val users = m.reactions.getOrPut(call.need("reaction")) { LinkedHashSet() }
            // The same reaction again takes it back.
            if (!users.remove(call.me().id)) users += call.me().id
            Reply.json(messageJson(m, call.me().id))
        }

        routes.post("messenger/threads/{threadId}/pin-message") { call ->
            val t = threadOf(call)
            t.pinnedMessageText = call.str("message_id")?.let { id -> data.visible(t).firstOrNull { it.id == id }?.text ?: throw HttpError(404, "Сообщение не найдено") }
            Reply.json(threadJson(t, call.me().id))
        }

        // ---- topics ----

        fun topicsOf(t: MessengerThread): Table = data.topics.getOrPut(t.id) { Table("topic-") }

        fun topicJson(t: MessengerThread, row: JsonObject, viewer: String): JsonObject {
            val list = data.visible(t).filter { it.topicId == row.str("id") }
            return obj(
                "id" to row.str("id"), "title" to row.str("title"), "icon_key" to row.str("icon_key"), "color" to row.str("color"),
                "is_general" to (row.bool("is_general") ?: false), "is_closed" to (row.bool("is_closed") ?: false),
                "unread_count" to list.count { it.senderId != viewer && (row.arr("read_by")?.strings()?.contains(viewer) != true) },
                "last_message_text" to list.lastOrNull()?.text, "last_message_sender" to list.lastOrNull()?.let { account(it.senderId)?.fullName },
                "last_message_at" to list.lastOrNull()?.createdAt,
            )
        }

        routes.get("messenger/threads/{threadId}/topics") { call ->
            val t = threadOf(call)
            Reply.json(obj("items" to topicsOf(t).all.map { topicJson(t, it, call.me().id) }))
        }

        routes.post("messenger/threads/{threadId}/topics") { call ->
            val t = threadOf(call)
            val row = topicsOf(t).insert(obj("title" to call.need("title"), "description" to call.str("description"), "category" to call.str("category")), call.me().id)
            Reply.json(topicJson(t, row, call.me().id), 201)
        }

        routes.patch("messenger/threads/{threadId}/topics/{topicId}") { call ->
            val t = threadOf(call)
            val row = topicsOf(t).update(call.params.getValue("topicId"), call.body) ?: throw HttpError(404, "Тема не найдена")
            Reply.json(topicJson(t, row, call.me().id))
        }

        routes.delete("messenger/threads/{threadId}/topics/{topicId}") { call ->
            val t = threadOf(call)
            topicsOf(t).remove(call.params.getValue("topicId")) ?: throw HttpError(404, "Тема не найдена")
            Reply.empty()
        }

        routes.post("messenger/threads/{threadId}/topics/{topicId}/read") { call ->
            val t = threadOf(call)
            val id = call.params.getValue("topicId")
            val row = topicsOf(t)[id] ?: throw HttpError(404, "Тема не найдена")
            topicsOf(t).update(id, obj("read_by" to ((row.arr("read_by")?.strings() ?: emptyList()) + call.me().id).distinct()))
            Reply.empty()
        }

        // ---- message requests and settings ----

        routes.get("messenger/requests") { call ->
            val me = call.me()
            val items = data.threads.values.filter { me.id in it.requestedOf }.map { t ->
                val from = account(t.createdBy ?: "")
                obj("id" to t.id, "fromUserId" to from?.id, "fromUserName" to from?.fullName, "fromUserRole" to from?.role,
                    "firstMessage" to data.visible(t).firstOrNull()?.text, "createdAt" to data.visible(t).firstOrNull()?.createdAt)
            }
            Reply.json(obj("items" to items, "total" to items.size))
        }

        routes.post("messenger/requests/{id}/accept") { call ->
            val me = call.me()
            val t = data.threads[call.params.getValue("id")]?.takeIf { me.id in it.requestedOf } ?: throw HttpError(404, "Запрос не найден")
            t.requestedOf -= me.id
            Reply.json(threadJson(t, me.id))
        }

        routes.post("messenger/requests/{id}/decline") { call ->
            val me = call.me()
            val t = data.threads[call.params.getValue("id")]?.takeIf { me.id in it.requestedOf } ?: throw HttpError(404, "Запрос не найден")
            t.requestedOf -= me.id
            t.members -= me.id
            Reply.json(obj("status" to "declined"))
        }

        val defaults = obj("privacy" to "everyone", "notifications_enabled" to true, "preview" to true, "sound" to true,
            "only_mentions" to false, "read_receipts" to true, "hide_archived_without_activity" to false,
            "hide_auto_archive_72h" to false, "auto_delete_archived_after_30d" to false, "hide_folder_counters" to false)

        routes.get("messenger/settings") { call -> Reply.json(defaults.merged(data.settings[call.me().id] ?: obj())) }

        routes.put("messenger/settings") { call ->
            val me = call.me()
            val patch = JsonObject(call.body.filterKeys { it in defaults.keys }.filterValues { it !is kotlinx.serialization.json.JsonNull })
            data.settings[me.id] = (data.settings[me.id] ?: obj()).merged(patch)
            Reply.json(defaults.merged(data.settings.getValue(me.id)))
        }

        // ---- support desk ----

        fun agent(call: Call): Account = call.me().also { if (!it.isSupport()) throw HttpError(403, "Только для поддержки") }

        fun requestOf(call: Call): JsonObject = data.supportRequests[call.params.getValue("requestId")] ?: throw HttpError(404, "Обращение не найдено")

        fun serviceLine(r: JsonObject, text: String, by: Account) {
            val t = data.threads[r.str("thread_id")] ?: return
            push(t, data.add(t, by, obj("text" to text, "message_type" to "system")))
        }

        routes.get("messenger/support/thread") { call -> Reply.json(threadJson(supportThreadOf(call.me()), call.me().id)) }

        routes.get("messenger/support/my") { call ->
            val t = supportThreadOf(call.me())
            Reply.json(obj("request" to data.supportRequests.all.lastOrNull { it.str("thread_id") == t.id }?.let { requestJson(it) }))
        }

        routes.get("messenger/support/inbox") { call ->
            val me = agent(call)
            val all = data.supportRequests.all.map { requestJson(it) }
            val active = all.filter { it.str("status") == "open" || it.str("status") == "in_progress" }
            val items = when (call.query["segment"]) {
                "waiting" -> all.filter { it.str("status") == "open" }
                "mine" -> all.filter { it.str("assignee_id") == me.id && it.str("status") == "in_progress" }
                "in_progress" -> all.filter { it.str("status") == "in_progress" || it.str("status") == "solved" }
                "closed" -> all.filter { it.str("status") == "closed" }
                else -> active
            }.filter { r -> call.query["category"].let { it == null || r.str("category") == it } }
            val offset = call.query["offset"]?.toIntOrNull() ?: 0
            Reply.json(obj(
                "items" to items.reversed().drop(offset).take(call.query["limit"]?.toIntOrNull() ?: 50),
                "waiting_count" to all.count { it.str("status") == "open" },
                "in_progress_count" to all.count { it.str("status") == "in_progress" },
                "categories" to all.mapNotNull { it.str("category") }.distinct(),
            ))
        }

        routes.get("messenger/support/thread/{threadId}/requests") { call ->
            val t = threadOf(call)
            Reply.json(obj("items" to data.supportRequests.all.filter { it.str("thread_id") == t.id }.map { requestJson(it) }))
        }

        routes.post("messenger/support/requests/{requestId}/claim") { call ->
            val me = agent(call)
            val r = requestOf(call)
            if (r.str("status") != "open") throw HttpError(409, "Обращение уже взято в работу")
            val updated = data.supportRequests.update(r.str("id")!!, obj("status" to "in_progress", "assignee_id" to me.id,
                "assignee_name" to me.fullName, "waiting_since" to null))!!
            data.threads[r.str("thread_id")]?.let { if (me.id !in it.members) it.members += me.id }
            serviceLine(updated, "${me.fullName} взял(а) обращение в работу", me)
            Reply.json(obj("request" to requestJson(updated)))
        }

        routes.patch("messenger/support/requests/{requestId}") { call ->
            agent(call)
            val r = requestOf(call)
            val patch = JsonObject(call.body.filterKeys { it == "category" || it == "priority" })
            Reply.json(obj("request" to requestJson(data.supportRequests.update(r.str("id")!!, patch)!!)))
        }

        routes.post("messenger/support/requests/{requestId}/solve") { call ->
            val me = agent(call)
            val r = requestOf(call)
            if (r.str("status") == "solved" || r.str("status") == "closed") throw HttpError(409, "Обращение уже решено")
            val updated = data.supportRequests.update(r.str("id")!!, obj("status" to "solved", "solved_at" to MessengerData.now(),
                "assignee_id" to (r.str("assignee_id") ?: me.id), "assignee_name" to (r.str("assignee_name") ?: me.fullName)))!!
            serviceLine(updated, "Обращение решено. Подтвердите, пожалуйста", me)
            Reply.json(obj("request" to requestJson(updated)))
        }

        routes.post("messenger/support/requests/{requestId}/confirm") { call ->
            val me = call.me()
            val r = requestOf(call)
            if (r.str("requester_id") != me.id) throw HttpError(403, "Подтвердить может только автор обращения")
            val solved = call.body.bool("solved") ?: throw HttpError(422, "Поле solved обязательно")
            // "Solved" closes the request at any time (the author needs no more help); "not solved" reopens a solved one.
            if (r.str("status") == "closed" || (!solved && r.str("status") != "solved")) throw HttpError(409, "Обращение не ждёт подтверждения")
            val updated = data.supportRequests.update(r.str("id")!!, if (solved) obj("status" to "closed", "closed_at" to MessengerData.now())
                else obj("status" to "in_progress", "solved_at" to null, "reopen_count" to (r.int("reopen_count") ?: 0) + 1))!!
            // "Solved" before any solution is the author withdrawing the request (the card's Отменить).
            serviceLine(updated, if (!solved) "Пользователь открыл обращение снова" else if (r.str("status") == "solved") "Пользователь подтвердил решение" else "Пользователь отменил обращение", me)
            Reply.json(obj("request" to requestJson(updated)))
        }
    }

    /** A direct chat of installer1 with foreman1 (one unread message for the installer) and foreman1's team group. */
    private fun seed(data: MessengerData, core: Core) {
        val installer1 = core.accounts.find("installer1")!!
        val installer2 = core.accounts.find("installer2")!!
        val foreman1 = core.accounts.find("foreman1")!!
        val direct = data.newThread("direct", null, listOf(foreman1.id, installer1.id), foreman1.id)
        data.add(direct, installer1, obj("text" to "Добрый день, я на месте"))
        data.add(direct, foreman1, obj("text" to "Завтра начинаем в 8:00"))
        val group = data.newThread("group", "Бригада Тестовый Бригадир 1", listOf(foreman1.id, installer1.id, installer2.id), foreman1.id)
        data.add(group, foreman1, obj("text" to "Всем привет! Здесь общие вопросы бригады"))
        group.readUpTo[installer1.id] = 1
        group.readUpTo[installer2.id] = 1
    }
}

/** One open WebSocket (server side): text frames out, pings answered, closed on a close frame. */
class WebSocketConn(private val socket: Socket, val path: String, val userId: String) {
    private val out: OutputStream = socket.getOutputStream()

    fun send(text: String) = frame(0x1, text.toByteArray(Charsets.UTF_8))

    fun close() = socket.close()

    @Synchronized
    private fun frame(opcode: Int, payload: ByteArray) {
        try {
            out.write(0x80 or opcode)
            when {
                payload.size < 126 -> out.write(payload.size)
                payload.size < 65536 -> { out.write(126); out.write(payload.size shr 8); out.write(payload.size and 0xFF) }
                else -> { out.write(127); for (i in 7 downTo 0) out.write(((payload.size.toLong() shr (8 * i)) and 0xFF).toInt()) }
            }
            out.write(payload)
            out.flush()
        } catch (e: IOException) {
            socket.close()
        }
    }

    /** Reads the client's frames until it closes; text frames are not used by any area yet. */
    fun readLoop(input: InputStream) {
        fun byte(): Int = input.read().also { if (it < 0) throw IOException("closed") }
        try {
            while (true) {
                val opcode = byte() and 0x0F
                val b1 = byte()
                var length = (b1 and 0x7F).toLong()
                if (length == 126L) length = ((byte() shl 8) or byte()).toLong()
                else if (length == 127L) { length = 0; repeat(8) { length = (length shl 8) or byte().toLong() } }
                val mask = if (b1 and 0x80 != 0) ByteArray(4) { byte().toByte() } else null
                val payload = ByteArray(length.toInt()) { i -> (byte() xor (mask?.get(i % 4)?.toInt() ?: 0)).toByte() }
                when (opcode) {
                    0x8 -> { frame(0x8, payload.take(2).toByteArray()); return }
                    0x9 -> frame(0xA, payload)
                }
            }
        } catch (e: IOException) {
            // The client went away.
        } finally {
            socket.close()
        }
    }
}

/**
 * Listens on the server's port in front of the HTTP listener: a WebSocket upgrade to a path in
 * [SOCKET_PATHS] is answered here (bearer token in the Authorization header or `?token=`), every
 * other connection is passed through to the HTTP listener on [httpPort].
 */
class WebSocketFront(requestedPort: Int, private val httpPort: Int, private val core: Core) : AutoCloseable {
    private val listener = ServerSocket(requestedPort, 50, InetAddress.getLoopbackAddress())
    val port: Int get() = listener.localPort

    init {
        thread(isDaemon = true, name = "stub-front") {
            while (!listener.isClosed) {
                val client = try { listener.accept() } catch (e: IOException) { break }
                thread(isDaemon = true, name = "stub-front-conn") { serve(client) }
            }
        }
    }

    override fun close() {
        listener.close()
        synchronized(core) { core.dataOf<WebSocketHub>()?.open?.toList() }?.forEach { it.close() }
    }

    private fun serve(client: Socket) {
        try {
            val input = BufferedInputStream(client.getInputStream())
            val head = StringBuilder()
            while (!head.endsWith("\r\n\r\n")) {
                val b = input.read()
                if (b < 0) { client.close(); return }
                head.append(b.toChar())
            }
            val lines = head.split("\r\n")
            val headers = lines.drop(1).filter { ':' in it }.associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            if (headers["upgrade"].equals("websocket", ignoreCase = true)) return upgrade(client, input, lines[0], headers)
            val upstream = Socket(InetAddress.getLoopbackAddress(), httpPort)
            upstream.getOutputStream().write(head.toString().toByteArray(Charsets.ISO_8859_1))
            thread(isDaemon = true, name = "stub-front-pipe") { pipe(input, upstream.getOutputStream(), client, upstream) }
            pipe(upstream.getInputStream(), client.getOutputStream(), client, upstream)
        } catch (e: IOException) {
            client.close()
        }
    }

    private fun pipe(from: InputStream, to: OutputStream, a: Socket, b: Socket) {
        try {
            val buffer = ByteArray(16384)
            while (true) {
                val n = from.read(buffer)
                if (n < 0) break
                to.write(buffer, 0, n)
                to.flush()
            }
        } catch (e: IOException) {
            // Either side went away.
        } finally {
            a.close()
            b.close()
        }
    }

    private fun upgrade(client: Socket, input: InputStream, requestLine: String, headers: Map<String, String>) {
        val target = requestLine.split(' ').getOrElse(1) { "/" }
        val path = target.substringBefore('?').trim('/')
        val token = headers["authorization"]?.let { StubServer.bearer(it) } ?: StubServer.parseQuery(target.substringAfter('?', ""))["token"]
        val user = synchronized(core) { token?.let { core.tokens.check(it) }?.let { core.accounts.byId(it) } }
        val out = client.getOutputStream()
        val key = headers["sec-websocket-key"]
        if (path !in SOCKET_PATHS || user == null || key == null) {
            val status = if (path !in SOCKET_PATHS) "404 Not Found" else if (user == null) "401 Unauthorized" else "400 Bad Request"
            out.write("HTTP/1.1 $status\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
            client.close()
            return
        }
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
        out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        out.flush()
        val conn = WebSocketConn(client, path, user.id)
        val hub = synchronized(core) { core.data(WebSocketHub::class) { WebSocketHub() }.also { it.open += conn } }
        if (core.log) println("[stub-server] WebSocket /$path opened user=${user.id}")
        conn.readLoop(input)
        synchronized(core) { hub.open -= conn }
    }

    companion object {
        /** The WebSocket paths the server answers. */
        val SOCKET_PATHS = setOf("messenger/ws")
    }
}
