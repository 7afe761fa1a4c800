/*
 * A zero-argument property reference that reads a stored receiver directly instead of looking a
 * property up by reflection, choosing how to read it by typeIndex.
 */
package app.actions

import androidx.compose.runtime.State
import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.reflect.KCallable

class ReceiverPropertyRef(
    changed: Int,
    @JvmField val typeIndex: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : PropertyReference0Impl(receiver, owner, name, signature, changed) {
    /**
     * Returning itself makes this object its own reflected callable.
     */
    public override fun computeReflected(): KCallable<*> = this

    /**
     * Type indexes 0, 1 and 2 all cast the receiver to a Compose State and return its current
     * value; any other index returns the receiver's simple class name, such as "String" for a
     * string receiver.
     */
    override fun get(): Any? {
        return when (typeIndex) {
            0 -> (receiver as State<*>).value
            1 -> (receiver as State<*>).value
            2 -> (receiver as State<*>).value
            else -> receiver.javaClass.simpleName
        }
    }
    override fun invoke(): Any? {
        return get()
    }
}
