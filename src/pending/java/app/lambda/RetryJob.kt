/*
 * Coroutine body that asks the state to move to the index after its current one, and quietly ends
 * if that step throws IllegalArgumentException.
 */
package app.lambda

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class RetryJob(val state: C.M) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		try {
			val nextIndex = state.d.b.f() + 1
			suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
				C.M.f(state, nextIndex, continuation)
			}
		} catch (e: IllegalArgumentException) {
			// the next index may be out of range
		}
	}
}
