/*
 * Suspend callback invoked with a drag state and a velocity. Case 0 casts the receiver to
 * ScrollDispatcher and any other index casts it to DragStateHolder; after that both behave the
 * same. When the node is enabled and has an interaction source, it runs FlingTask with the drag
 * state, raw velocity value, source and node inside coroutineScope, so invoke suspends until that
 * task and its children finish.
 */
package app.ui3

import kotlinx.coroutines.coroutineScope

class FlingSuspendLambda(private val receiver: DragGestureNode, private val caseIndex: Int) : suspend (y.d0_2, o0.c_2) -> Unit {
    override suspend fun invoke(dragState: y.d0_2, velocity: o0.c_2) {
        when (caseIndex) {
            0 -> {
                val velocityValue = velocity.a
                val node: DragGestureNode = receiver as ScrollDispatcher
                if (node.enabled) {
                    val interactionSource = node.interactionSource
                    // Nothing to report without an interaction source
                    if (interactionSource != null) {
                        coroutineScope(FlingTask(dragState, velocityValue, interactionSource, node, null))
                    }
                }
            }
            else -> {
                val velocityValue = velocity.a
                val node: DragGestureNode = receiver as DragStateHolder
                if (node.enabled) {
                    val interactionSource = node.interactionSource
                    if (interactionSource != null) {
                        coroutineScope(FlingTask(dragState, velocityValue, interactionSource, node, null))
                    }
                }
            }
        }
    }
}
