package app.talvitor.actions

import B.W0_2
import kotlin.jvm.internal.Lambda

/** Places [placeable] at the offset that the node's callback computes from the free space and layout direction. */
class PlacementLambda(
    @JvmField val node: W0_2,
    @JvmField val xOffset: Int,
    @JvmField val placeable: F0.b0_2,
    @JvmField val yOffset: Int,
    @JvmField val scope: F0.O,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        val placementScope = p0 as F0.a0_2
        val lambda = node.K
        val width = xOffset - placeable.a
        val height = yOffset - placeable.c
        val offsetPacked = Z7.a_2.d(width, height)
        val offset = lambda.invoke(c1.k_2(offsetPacked), scope.layoutDirection)
        val position = (offset as c1.i).a
        F0.a0_2.e(placementScope, placeable, position)
        return Unit
    }
}
