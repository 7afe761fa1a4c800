/*
 * Performs one stored write when invoked, chosen by kind. Kinds 0 and 1 set intValue on a
 * MutableIntState and return Unit. Other kinds call layoutResult.e(value) on a RangeSource and
 * return its result. A target of the wrong type throws ClassCastException.
 */
package app.tasks.ui

import androidx.compose.runtime.MutableIntState
import app.lambda.RangeSource

internal class SetIntStateAction(private val value: Int, private val target: Any, private val kind: Int) : Function0<Any?> {
    constructor(target: RangeSource, value: Int): this(value, target, 2)

    override operator fun invoke(): Any? = when(this.kind) {
        0, 1 -> {
            (target as MutableIntState).intValue = value
            Unit
        }
        else -> {
            (target as RangeSource).layoutResult.e(value)
        }
    }
}
