// Part of the stand-in for the app's REST server, for runs and tests (not the real server).
// Area "tasks/*" (the app's TasksApi): tasks one user sets another (a foreman or coordinator sets
// an installer a task; an installer's tool request is a task for his foreman), the assignee's list,
// the creator's list, and the status changes. Paths and bodies: stubs/API-tasks.md.
package stubs.server

import kotlinx.serialization.json.JsonObject

class TasksData {
    /** Every task: title, description, assigned_to, created_by, status, priority, due_at, meta. */
    val tasks = Table("task-")
}

/** The task data of this server, with one task from foreman1 seeded for installer1. */
fun tasksData(core: Core): TasksData = core.data(TasksData::class) {
    TasksData().apply {
        val foreman1 = core.accounts.all.first { it.username == "foreman1" }
        val installer1 = core.accounts.all.first { it.username == "installer1" }
        tasks.insert(obj(
            "title" to "Проверить крепления профиля", "description" to "Секция Б, 3 этаж: подтянуть крепления",
            "assigned_to" to installer1.id, "created_by" to foreman1.id, "status" to "new", "priority" to "high",
            "due_at" to null, "meta" to null,
        ), foreman1.id)
    }
}

object TasksArea : Area {
    private val STATUSES = setOf("new", "in_progress", "done", "completed", "cancelled")

    override fun install(routes: Routes, core: Core) {
        val data = tasksData(core)

        /** The tasks of [filter] with the status asked for ("all" or none = every status), newest first, at most limit. */
        fun list(call: Call, filter: (JsonObject) -> Boolean): Reply {
            val status = call.query["status"]?.takeIf { it.isNotBlank() && it != "all" }
            val limit = call.query["limit"]?.toIntOrNull() ?: 50
            return Reply.json(data.tasks.all.filter { filter(it) && (status == null || it.str("status") == status) }
                .reversed().take(limit))
        }

        /** The task [id] if the caller set it or is to do it. */
        fun visible(call: Call, id: String?): JsonObject {
            val me = call.me()
            val task = id?.let { data.tasks[it] } ?: throw HttpError(404, "Задача не найдена")
            if (task.str("assigned_to") != me.id && task.str("created_by") != me.id) throw HttpError(403, "Нет доступа")
            return task
        }

        routes.get("tasks/my") { call -> list(call) { it.str("assigned_to") == call.me().id } }

        routes.get("tasks/created") { call -> list(call) { it.str("created_by") == call.me().id } }

        routes.get("tasks/{taskId}") { call -> Reply.json(visible(call, call.params["taskId"])) }

        routes.patch("tasks/{taskId}") { call ->
            val task = visible(call, call.params["taskId"])
            val status = call.need("status")
            if (status !in STATUSES) throw HttpError(422, "Неизвестный статус")
            Reply.json(data.tasks.update(task.str("id")!!, obj("status" to status, "updated_at" to nowIso())))
        }

        routes.post("tasks") { call ->
            val me = call.me()
            val title = call.str("title")?.trim()
            if (title.isNullOrEmpty()) throw HttpError(422, "Нужно название задачи")
            val assignee = core.accounts.byId(call.need("assigned_to")) ?: throw HttpError(404, "Исполнитель не найден")
            Reply.json(data.tasks.insert(obj(
                "title" to title, "description" to call.str("description"), "assigned_to" to assignee.id,
                "assignee_name" to assignee.fullName, "created_by" to me.id, "creator_name" to me.fullName,
                "status" to "new", "priority" to (call.str("priority") ?: "normal"), "due_at" to call.str("due_at"),
                "meta" to call.body["meta"],
            ), me.id))
        }
    }
}
