package app.work.repository

import app.sync.PendingAction
import kotlin.jvm.internal.Ref

/**
 * Ставит [request] в очередь и записывает результат в [resultRef].
 */
class UpdateResultCall internal constructor(
    private val resultRef: Ref.LongRef, private val source: PauseRepository,
    private val request: PendingAction, private val key: String,
) { suspend operator fun invoke() { resultRef.element = source.pendingActionRepository.enqueueAction(request, key) } }
