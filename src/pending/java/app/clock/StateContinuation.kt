/*
 * Continuation frame that keeps label, result, ref and lifecycle between suspensions. On resume it
 * stores the result, marks the label and calls ClipModifier.await again, passing itself as the
 * frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.clock

import androidx.lifecycle.r
import app.util.ClipModifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.x_2

class StateContinuation(
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {

    var label = 0
    var result: Any? = null

    var ref: x_2? = null
    var lifecycle: r? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // flag the label so the callee knows it is being resumed
        label = label or Integer.MIN_VALUE
        return ClipModifier.await(null, this)
    }
}
