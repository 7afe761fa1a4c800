/*
 * Returns a lambda that passes the thread id to onForum for forum threads and to onOpen for all
 * others.
 */
package app.messenger.ui

import com.talvitor.work.data.models.ThreadDTO

private fun ThreadClickAction(
    thread: ThreadDTO,
    onForum: (String) -> Unit,
    onOpen: (String) -> Unit,
) = {
    if (thread.isForum()) onForum(thread.id) else onOpen(thread.id)
}
