/*
 * A placement block that places nothing; the five shared instances differ only in [kind], which
 * invoke never reads.
 */
package app.talvitor.actions

import androidx.compose.ui.layout.Placeable

internal class EmptyBlock(
    private val kind: Int
) : (Placeable.PlacementScope) -> Unit {
    companion object {
        val Empty = EmptyBlock(0)
        val Idle = EmptyBlock(1)
        val NoOp = EmptyBlock(2)
        val Skip = EmptyBlock(3)
        val Unplaced = EmptyBlock(4)
    }

    override fun invoke(scope: Placeable.PlacementScope) =
        Unit
}
