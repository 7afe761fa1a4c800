package app.badges

import androidx.compose.runtime.Composable

/** A task's priority label (the tasks' badge; no priority reads as normal). */
@Composable
fun PriorityBadge(priority: String?) = app.tasks.ui.PriorityBadge(priority ?: "normal")

/** A task's status label (the tasks' badge). */
@Composable
fun TaskStatusBadge(status: String) = app.tasks.ui.TaskStatusBadge(status)
