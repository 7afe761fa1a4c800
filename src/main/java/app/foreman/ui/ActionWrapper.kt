package app.foreman.ui

/**
 * Returns a callback that invokes [action].
 */
fun ActionWrapper(action: () -> Unit): () -> Unit = {
    action()
}
