package app.tasks.ui

/**
 * Пользователь, которому можно назначить задачу.
 */
data class AssignableUser(
    val id: String,
    val name: String,
    val phone: String,
    val role: String,
)
