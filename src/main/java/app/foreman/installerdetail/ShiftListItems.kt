/*
 * Adds one list item per element for installer shifts, driver shifts or route points, each drawn
 * by its own card.
 */
package app.foreman.installerdetail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.driver.home.DriverShiftCard
import app.driver.route.RoutePointCard
import com.talvitor.work.data.remote.dto.driver.DriverShiftDto
import com.talvitor.work.data.remote.dto.driver.RoutePointWithEventsDto
import com.talvitor.work.data.remote.dto.team.InstallerShiftDto

fun LazyListScope.installerShiftItems(
    shifts: List<InstallerShiftDto>,
) {
    // No keys are passed, so items are identified by position, and inserting an element shifts the
    // identity of every item after it.
    items(shifts) { shift ->
        ShiftCard(shift)
    }
}

fun LazyListScope.driverShiftItems(
    shifts: List<DriverShiftDto>,
) {
    // Each driver shift becomes one DriverShiftCard item.
    items(shifts) { shift ->
        DriverShiftCard(shift)
    }
}

fun LazyListScope.routePointItems(
    points: List<RoutePointWithEventsDto>,
) {
    // Each route point becomes one RoutePointCard item.
    items(points) { point ->
        RoutePointCard(point)
    }
}
