package app.actions

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import app.clock.PixelOffset
import app.grid.GridIntervalList
import app.navigation.NavEntry
import app.offset.OffsetDefaults
import app.runtime.State
import app.state.ItemState
import app.ui.state.PendingItemQueue
import kotlin.jvm.internal.Lambda

/**
 * A no-argument lambda that reads a state holder's value and converts or builds a result from it,
 * chosen by caseIndex.
 */
class LazyStateLambda(
    @JvmField val stateHolder: State<*>,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(0), Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        val h = stateHolder
        return when (caseIndex) {
            // Cases 0 and 1 wrap the held builder function in a fresh list or grid interval list
            // on every call.
            0 -> LazyIntervalList(h.value as Function1<Any?, Unit>)
            1 -> GridIntervalList(h.value as Function1<Any?, Unit>)
            2 -> h.value as Boolean
            3 -> h.value as PixelOffset
            4 -> {
                val defaultSpec = OffsetDefaults.defaultSpec
                h.value as PixelOffset
            }
            5 -> h.value as ItemState?
            6 -> h.value as Float?
            7 -> h.value as Float?
            8 -> {
                // Each call makes a new empty queue and lets the held function fill it before
                // returning it.
                val queue = PendingItemQueue()
                (h.value as Function1<PendingItemQueue, Unit>).invoke(queue)
                queue
            }
            // True only for a strictly positive value, so 0 and negative values give false.
            9 -> (h.value as Number).toFloat() > 0f
            10 -> (h.value as Number).toFloat() > 0f
            // The held function is called each time to get the current provider, which may be
            // null.
            11 -> (h.value as Function0<*>).invoke() as LazyLayoutItemProvider?
            else -> (h.value as List<*>).filter { (it as NavEntry).destination.navigatorName == "composable" }
        }
    }
}
