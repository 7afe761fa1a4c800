/*
 * Serves as a placement block that places [placeable] at offset (0, 0) whenever the layout runs
 * its placement. [kind] is fixed per instance, so an instance always makes the same call.
 */
package app.talvitor.actions

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

// Places [placeable] at the origin; [kind] selects the placement call.
internal class PlacementBlock(
    private val placeable: Placeable,
    private val kind: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Kinds share calls in groups: 0, 1, 3, 4, 7 and 12 to 14 use f; 5, 8 to 11 and every
        // value outside 0..14 use d; 6 uses g; only 2 uses placeRelative.
        when (kind) {
            0, 1 -> Placeable.PlacementScope.f(placementScope, placeable, 0, 0)
            2 -> {
                with(placementScope) {
                    // Mirrored against the parent width in right-to-left layouts.
                    placeable.placeRelative(IntOffset.Zero)
                }
            }
            3, 4 -> Placeable.PlacementScope.f(placementScope, placeable, 0, 0)
            5 -> Placeable.PlacementScope.d(placementScope, placeable, 0, 0)
            6 -> Placeable.PlacementScope.g(placementScope, placeable, 0, 0)
            7 -> Placeable.PlacementScope.f(placementScope, placeable, 0, 0)
            8, 9, 10, 11 -> Placeable.PlacementScope.d(placementScope, placeable, 0, 0)
            12, 13, 14 -> Placeable.PlacementScope.f(placementScope, placeable, 0, 0)
            else -> Placeable.PlacementScope.d(placementScope, placeable, 0, 0)
        }
    }
}
