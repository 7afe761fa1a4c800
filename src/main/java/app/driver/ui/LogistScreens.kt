/*
 * Draws the logistician home dashboard in Compose. LogistHomeScreen collects uiState from a
 * Hilt-provided LogistHomeViewModel and turns the dashboard counts into text. It lays out a header
 * row, two stat cards and two buttons in a LazyColumn built from StatLabel and ActionRow.
 * Navigation goes through the callbacks passed in, so the screen keeps no state of its own beyond
 * what the view model exposes.
 */
package app.driver.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.talvitor.work.presentation.screens.driver.LogistHomeViewModel

/**
 * Every callback except onOpenNotifications defaults to a no-op, so a caller that omits one gets a
 * control that does nothing when tapped.
 */
@Composable
fun LogistHomeScreen(
    onOpenNotifications: () -> Unit,
    onOpenRoutes: () -> Unit = {},
    onDriverSelected: (String) -> Unit = {},
    onRouteSelected: (String) -> Unit = {},
    onCreateRoute: () -> Unit = {},
    onOpenPending: () -> Unit = {},
    content: @Composable () -> Unit = {},
    viewModel: LogistHomeViewModel = hiltViewModel()
) {
    // Recomposes the screen each time the view model's uiState emits a new value.
    val uiState by viewModel.uiState.collectAsState()
    val stats = uiState.dashboard
    // A null dashboard or a null count shows a dash: pendingRequests of 3 becomes "3", while
    // dashboard == null gives "—".
    val statPending = stats?.pendingRequests?.toString() ?: "—"
    val statActive = stats?.activeRoutes?.toString() ?: "—"
    val padding = 16.dp

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // Caller-supplied content sits above the list and does not scroll with it.
        content()
        // Each row is its own item, spaced 12 dp apart, with 16 dp of padding around the whole
        // list.
        LazyColumn(
            contentPadding = PaddingValues(padding),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            item {
                ActionRow(
                    label = "Сводка",
                    actionText = "Уведомления",
                    onAction = onOpenNotifications
                )
            }
            item {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Only this card is clickable; weight(1f) on both cards splits the row width
                    // equally after the 12 dp gap.
                    StatLabel(
                        title = "Заявки в ожидании",
                        value = statPending,
                        valueColor = MaterialTheme.colorScheme.tertiary,
                        modifier = Modifier.weight(1f).clickable(onClick = onOpenPending)
                    )
                    StatLabel("Активные маршруты", statActive, MaterialTheme.colorScheme.primary, Modifier.weight(1f))
                }
            }
            item {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // The two buttons share the row width equally, as the cards above do.
                    Button(
                        modifier = Modifier.weight(1f),
                        onClick = onCreateRoute
                    ) {
                        Text("Создать маршрут")
                    }

                    Button(
                        modifier = Modifier.weight(1f),
                        onClick = onOpenRoutes
                    ) {
                        Text("Маршруты")
                    }
                }
            }
        }
    }
}

/**
 * Card with a small muted title over a large value tinted by valueColor. The caller's modifier
 * goes on the Surface, so weight and click handling cover the whole card, including its 16 dp
 * inner padding.
 */
@Composable
fun StatLabel(title: String, value: String, valueColor: Color, modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(14.dp),
        tonalElevation = 1.dp
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = value,
                color = valueColor,
                style = MaterialTheme.typography.headlineSmall
            )
        }
    }
}

/**
 * Section caption with an optional trailing button; with the default nulls it draws only the
 * label.
 */
@Composable
fun ActionRow(
    label: String,
    actionText: String? = null,
    onAction: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium.copy(
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 0.6.sp
            )
        )
        // The action is shown only when both its text and its handler are given
        if (actionText != null && onAction != null) {
            // Takes all remaining width, pushing the button to the row's right edge.
            Spacer(modifier = Modifier.weight(1f))
            Button(onAction) {
                Text(text = actionText)
            }
        }
    }
}
