package app.cabinet

/**
 * Click actions that report a new work status to the given callback.
 */
fun startWorkAction(onStatusChange: (String, String?) -> Unit): () -> Unit = {
    onStatusChange("in_progress", null)
}

/**
 * Like startWorkAction, but reports "done"; the second argument is always null.
 */
fun finishWorkAction(onStatusChange: (String, String?) -> Unit): () -> Unit = {
    onStatusChange("done", null)
}

fun resetWorkAction(onStatusChange: (String, String?) -> Unit): () -> Unit = {
    onStatusChange("not_started", null)
}
