/*
 * Draws the driver home screen from the view model's state as one scrolling list. The list holds a
 * header row of navigation icons and, when there is an active route, a banner, the planned date
 * with the next address, a done/total counter and one chip per route point, followed by a card for
 * each incoming tool transfer. State flows one way, from DriverHomeViewModel.uiState into the
 * composables below. User actions leave through the callback parameters, except confirming a
 * transfer, which calls the view model directly. The helper composables take plain values and
 * callbacks and keep no state of their own.
 */
package app.driver.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto
import com.talvitor.work.presentation.screens.driver.DriverHomeViewModel
import mapper.mapRouteToDomain

@Composable
fun DriverHomeScreen(
    onRouteClick: (String?) -> Unit = {},
    onOpenNotifications: () -> Unit,
    onOpenHistory: () -> Unit = {},
    onIncomingTransferClick: (String) -> Unit = {},
    onPointClick: (String) -> Unit = {},
    topBar: @Composable () -> Unit = {},
    viewModel: DriverHomeViewModel = hiltViewModel(),
    onOpenProfile: () -> Unit = {},
) {
    // collectAsState subscribes to the view model's state flow, so every new DriverHomeUiState
    // recomposes the screen, and state.value is read afresh at each use below.
    val state = viewModel.uiState.collectAsState()
    // Only the first active route is shown; with an empty list activeDto is null, every route item
    // below is skipped, and only the header and transfer cards remain.
    val activeDto = state.value.activeRoutes.firstOrNull()
    // The DTO is mapped to the domain Route that the banner, progress and chips take; nothing is
    // remembered, so the mapping runs again on each recomposition.
    val active = activeDto?.let { mapRouteToDomain(it) }
    // Null when there is no active route; a null value leaves no chip highlighted and the address
    // line empty.
    val nextPoint = active?.nextPendingPoint()
    // The id is taken from the DTO rather than the mapped route and may be null, which
    // onRouteClick accepts.
    val routeId = activeDto?.id

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // Header slot above the scrollable content
        topBar()

        // Everything below the header scrolls together; spacedBy puts 12 dp between items and
        // contentPadding keeps 16 dp around the whole list, including after the last transfer
        // card.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                ) {
                    IconButton(onClick = onOpenHistory) {
                        Icon(Icons.Default.DateRange, contentDescription = null)
                    }
                    IconButton(onClick = onOpenNotifications) {
                        Icon(Icons.Default.Notifications, contentDescription = null)
                    }
                    // The profile (its role switch), beside the notifications.
                    IconButton(onClick = onOpenProfile) {
                        Icon(Icons.Default.Person, contentDescription = "Профиль")
                    }
                }
            }

            // Route items exist only while an active route does; transfer cards below are listed
            // either way.
            if (active != null) {
                item {
                    RouteGradientBanner(route = active, onClick = { onRouteClick(routeId) })
                }
                // The planned date is the large figure and the next point's address sits under it,
                // or an empty line when nextPoint is null.
                item {
                    KeyValueText(
                        label = active.plannedDate,
                        value = nextPoint?.address ?: ""
                    )
                }
                item {
                    DeliveryProgress(active)
                }
                // One chip per point in list order; the point equal to nextPoint is highlighted,
                // and a tap passes that point's id out.
                items(active.points) { point ->
                    DeliveryStatusChip(
                        point = point,
                        isHighlighted = point == nextPoint,
                        onClick = { onPointClick(point.id) },
                    )
                }
            }

            // The card whose id equals mutatingTransferId is disabled while its change runs; when
            // that id is null no card is disabled.
            items(state.value.incomingTransfers) { transfer ->
                TransferStatusCard(
                    transferDto = transfer,
                    isMutating = state.value.mutatingTransferId == transfer.id,
                    onDispatchedClick = { viewModel.onConfirmTransfer(transfer.id) },
                    onInTransitClick = { onIncomingTransferClick(transfer.id) },
                )
            }
        }
    }
}

@Composable
fun DeliveryStatusChip(
    point: RoutePoint,
    isHighlighted: Boolean,
    onClick: () -> Unit,
) {
    // The highlight takes precedence over status, so the next point gets primaryContainer whatever
    // its status.
    val chipColor = if (isHighlighted) {
        MaterialTheme.colorScheme.primaryContainer
    } else {
        when (point.status) {
            ProgressStatus.DELIVERED -> MaterialTheme.colorScheme.surface
            else -> MaterialTheme.colorScheme.surface
        }
    }
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        color = chipColor,
        // Points still pending are raised slightly
        tonalElevation = if (point.status != ProgressStatus.DELIVERED) 1.dp else 0.dp,
    ) {
        // Shows the enum constant's name as is, e.g. DELIVERED.
        Text(
            text = point.status.name,
            style = MaterialTheme.typography.labelSmall,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
        )
    }
}

@Composable
fun RouteGradientBanner(
    route: Route,
    onClick: () -> Unit,
) {
    // Offset.Zero to Offset.Infinite runs the gradient from the top-left to the bottom-right
    // corner of the drawn area, fading primary to 85% opacity.
    val brushGradient = Brush.linearGradient(
        colors = listOf(
            MaterialTheme.colorScheme.primary,
            MaterialTheme.colorScheme.primary.copy(alpha = 0.85f)
        ),
        start = Offset.Zero,
        end = Offset.Infinite
    )

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
    ) {
        // background and clickable come before padding, so both the gradient and the tap area
        // cover the 16 dp padding too.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(brushGradient)
                .clickable(onClick = onClick)
                .padding(16.dp)
        ) {
            // Only the driver name is drawn on the banner; onPrimary keeps it readable on the
            // primary gradient.
            Text(
                text = route.driverName,
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onPrimary
            )
        }
    }
}

@Composable
fun KeyValueText(label: String, value: String) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Tabular figures keep digits aligned
        Text(
            text = label,
            style = MaterialTheme.typography.headlineSmall.copy(fontFeatureSettings = "tnum"),
        )

        Text(
            text = value,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * For example, 5 points with 2 marked DELIVERED show "2 / 5"; a route with no points shows "0 /
 * 0".
 */
@Composable
fun DeliveryProgress(route: Route) {
    // Calculate total tasks to be completed
    val totalTasks = route.points.size
    // Tasks completed
    val completedTasks = route.points.count { it.status == ProgressStatus.DELIVERED }

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        tonalElevation = 1.dp,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            Text(
                text = "$completedTasks / $totalTasks",
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
fun TransferStatusCard(
    transferDto: ToolTransferDto,
    isMutating: Boolean,
    onDispatchedClick: () -> Unit,
    onInTransitClick: () -> Unit,
) {
    // "dispatched" and "in_transit" get fixed labels in secondary and tertiary colours; any other
    // status, e.g. "cancelled", is shown as the raw string in the outline colour.
    val (cardLabel, statusColor) = when (transferDto.status) {
        "dispatched" -> "📦 Готов к забору" to MaterialTheme.colorScheme.secondary
        "in_transit" -> "🚚 В пути" to MaterialTheme.colorScheme.tertiary
        else -> transferDto.status to MaterialTheme.colorScheme.outline
    }

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        tonalElevation = 1.dp,
    ) {
        // Both the row tap and the check button turn off while isMutating, so a second action
        // cannot start on a transfer whose change is still running; the row tap calls
        // onInTransitClick whatever the status.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = !isMutating, onClick = onInTransitClick)
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the label take the remaining width, which pushes the check button to
            // the row's end.
            Text(
                text = cardLabel,
                color = statusColor,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.weight(1f),
            )
            IconButton(onClick = onDispatchedClick, enabled = !isMutating) {
                Icon(Icons.Default.Check, contentDescription = null)
            }
        }
    }
}
