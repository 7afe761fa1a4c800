package com.talvitor.work.data.workers

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Runs a worker step's [body] with [frame] (its worker/continuation class) as the continuation the
 * body returns to. A body that suspends hands back COROUTINE_SUSPENDED; when it is done, the frame's
 * invokeSuspend stores the outcome in its result, sets the sign bit of its stateFlags and calls the
 * step again with the frame, and that call returns the outcome through [resumed].
 */
internal fun runIn(frame: Continuation<Any?>, body: suspend () -> Any?): Any? {
    val outcome = suspend { runCatching { body() } }.startCoroutineUninterceptedOrReturn(frame)
    return if (outcome === COROUTINE_SUSPENDED) outcome else resumed(outcome)
}

/** The value a step's body returned, or its exception thrown again. */
internal fun resumed(outcome: Any?): Any? = (outcome as Result<*>).getOrThrow()
