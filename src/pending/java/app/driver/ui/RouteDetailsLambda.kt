/*
 * Stores a route DTO so that a Composer can call this object to redraw either the route details
 * composable or its preview. Each call sets the lowest bit of the stored change flags before
 * passing them on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.driver.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.util.RouteDetails
import app.compose.util.RouteDetailsPreview
import com.talvitor.work.data.remote.dto.driver.RouteFullDto

// Re-runs the route composable with the given change flags when its scope recomposes.
internal class RouteDetailsLambda(
    private val dto: RouteFullDto,
    private val changed: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // kind 0 selects RouteDetails; every other value selects the preview.
        when (kind) {
            0 -> RouteDetails(this.dto, p1, updateChangedFlags(changed or 1))
            else -> RouteDetailsPreview(this.dto, p1, updateChangedFlags(changed or 1))
        }
    }
}
