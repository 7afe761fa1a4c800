package app.data

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/** The context blocking store work runs in: the given IO dispatcher. */
fun ioContext(dispatchers: CoroutineDispatcher): CoroutineContext = dispatchers
