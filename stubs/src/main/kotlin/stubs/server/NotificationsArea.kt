// Part of the stand-in for the app's REST server, for runs and tests (not the real server).
// Area "notifications/*" (the app's NotificationsApi): each user's notification inbox, the unread
// count and marking read. Paths and bodies: stubs/API-notifications.md.
package stubs.server

import kotlinx.serialization.json.JsonObject

class NotificationsData {
    /** userId -> that user's notifications, oldest first (created on the user's first request). */
    val inbox = HashMap<String, MutableList<Notification>>()
    private var next = 1

    class Notification(
        val id: String,
        val type: String,
        val title: String,
        val body: String,
        val data: Map<String, String>,
        val priority: String,
        val createdAt: String,
        var readAt: String? = null,
    ) {
        fun toJson(): JsonObject = obj(
            "id" to id, "type" to type, "title" to title, "body" to body, "data" to data,
            "priority" to priority, "createdAt" to createdAt, "created_at" to createdAt,
            "readAt" to readAt, "read_at" to readAt,
        )
    }

    /** Adds a notification for [userId] (tests and other areas use it) and returns it. */
    fun add(userId: String, type: String, title: String, body: String,
            data: Map<String, String> = emptyMap(), priority: String = "info"): Notification {
        val n = Notification("notif-${next++}", type, title, body, data, priority, nowIso())
        of(userId) += n
        return n
    }

    /** The inbox of [userId]; a new user starts with three seeded notifications, one of them read. */
    fun of(userId: String): MutableList<Notification> = inbox.getOrPut(userId) {
        val list = ArrayList<Notification>()
        inbox[userId] = list
        add(userId, "general", "Добро пожаловать", "Аккаунт готов к работе").readAt = nowIso()
        add(userId, "task", "Новая задача", "Вам назначена задача", mapOf("type" to "task"))
        add(userId, "support", "Ответ поддержки", "Поддержка ответила на обращение", mapOf("type" to "support"), "high")
        list
    }

    fun unread(userId: String): Int = of(userId).count { it.readAt == null }
}

object NotificationsArea : Area {
    override fun install(routes: Routes, core: Core) {
        val data = core.data(NotificationsData::class) { NotificationsData() }

        // Newest first; "before" is the id of the last item seen, "limit" the page size (default 50).
        routes.get("notifications") { call ->
            val limit = call.query["limit"]?.toIntOrNull()?.coerceIn(1, 200) ?: 50
            var list = data.of(call.me().id).asReversed().toList()
            call.query["before"]?.takeIf { it.isNotEmpty() }?.let { before ->
                val i = list.indexOfFirst { it.id == before }
                list = if (i >= 0) list.drop(i + 1) else list.filter { it.createdAt < before }
            }
            val page = list.take(limit)
            Reply.json(obj("items" to page.map { it.toJson() }, "hasMore" to (list.size > page.size),
                "unreadCount" to data.unread(call.me().id)))
        }

        routes.get("notifications/unread-count") { call -> Reply.json(obj("count" to data.unread(call.me().id))) }

        // {"ids":[…]} (also notificationIds / notification_ids) or {"all":true}.
        routes.post("notifications/read") { call ->
            val inbox = data.of(call.me().id)
            val all = call.body.bool("all", "isAll", "is_all") == true
            val ids = call.body.arr("ids", "notificationIds", "notification_ids")?.strings()?.toSet()
            if (!all && ids == null) throw HttpError(422, "Поле ids или all обязательно")
            val now = nowIso()
            var updated = 0
            inbox.filter { it.readAt == null && (all || it.id in ids!!) }.forEach { it.readAt = now; updated++ }
            Reply.json(obj("status" to "ok", "updated" to updated))
        }
    }
}
