package app.driver.ui

import androidx.compose.foundation.lazy.items
import com.talvitor.work.data.remote.dto.driver.DriverDetailDto
import app.ui2.driverDetailCard
import app.ui2.driverShiftCard
import app.ui2.dimmedCaption

/** Элементы LazyColumn: карточка водителя, активная смена, маршруты, история смен. */
internal fun androidx.compose.foundation.lazy.LazyListScope.DriverDetailLazyItems(
    detail: DriverDetailDto,
    onRouteClick: (String) -> Unit
) {
    // Items are added in this order: card, active shift, routes header, routes (a tap opens one),
    // history header, finished shifts. The headers show list sizes, so an empty list shows 0.
    item {
        driverDetailCard(detail)
    }
    item {
        driverShiftCard(detail.activeShift)
    }
    item {
        dimmedCaption("МАРШРУТЫ · ${detail.routes.size}")
    }
    items(detail.routes, key = { it.id }) { route -> RouteSummary(route) { onRouteClick(route.id) } }
    item {
        dimmedCaption("ИСТОРИЯ СМЕН · ${detail.shiftHistory.size}")
    }
    items(detail.shiftHistory, key = { it.id }) { shift -> CardRow(null) { DriverShiftCard(shift) } }
}
