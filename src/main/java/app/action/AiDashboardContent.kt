/*
 * Renders the AI analytics dashboard from one MutableState of AiDashboardUiState, and sends every
 * user action (refresh, period change, retry, dismissing an error, closing the installer dialog)
 * to AiDashboardViewModel. The view model updates that state and the screen recomposes from it.
 * The header and period selector are always shown. Below them exactly one of three branches is
 * drawn: a spinner, a full-screen error, or the metrics. The metrics branch is chosen once data
 * has loaded, even if a reload or error follows. Taps on workers leave the screen through
 * onWorkerClick.
 */
package app.action

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Analytics
import androidx.compose.material.icons.filled.Assessment
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.api.ProblemInstaller
import app.theme.ExtendedTheme
import com.talvitor.work.presentation.screens.curator.ai.AiDashboardViewModel

@Composable
fun AiDashboardContent(
    padding: PaddingValues,
    state: MutableState<AiDashboardUiState>,
    viewModel: AiDashboardViewModel,
    onWorkerClick: (ProblemInstaller) -> Unit,
) {
    // Reads the state once so every branch below sees the same snapshot of the UI state during
    // this composition.
    val ui = state.value

    // The outer padding is applied before verticalScroll, so it stays fixed at the edges. The 16dp
    // padding comes after it and scrolls with the content.
    Column(
        Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Header and period selector sit outside the loading/error branches, so refresh and period
        // changes stay available while loading or after a failed first load.
        DashboardHeader(
            ui.lastUpdated,
            ui.isRefreshing,
            ui.aiEnabled,
            onRefresh = { viewModel.refresh() },
        )
        PeriodSelector(
            selected = ui.period,
            onSelect = { viewModel.setPeriod(it) },
        )

        // The spinner replaces content only before the first successful load; a later reload with
        // loaded set keeps the old numbers on screen.
        if (ui.isLoading && !ui.loaded) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
            }
        } else if (ui.error != null && !ui.loaded) {
            // Retry here calls loadDashboard, while the header's refresh action calls refresh.
            ErrorState(
                text = ui.error ?: "Не удалось загрузить AI-аналитику",
                onRetry = { viewModel.loadDashboard() },
            )
        } else {
            // Data is already shown, so an error only appears as a dismissible banner
            if (ui.error != null) {
                ErrorBanner(
                    message = ui.error ?: "",
                    onDismiss = { viewModel.clearError() },
                )
            }

            // Each weight(1f) tile takes an equal share of the row, giving a two-by-two grid
            // across the two rows.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                KeyValue(
                    "Проанализировано",
                    ui.totalAnalyzed.toString(),
                    icon = Icons.Filled.Analytics,
                    color = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.weight(1f),
                )
                KeyValue(
                    "Автоодобрено",
                    ui.autoApproved.toString(),
                    icon = Icons.Filled.CheckCircle,
                    color = ExtendedTheme.colors.success,
                    modifier = Modifier.weight(1f),
                )
            }
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                KeyValue(
                    "Требуют внимания",
                    ui.needsAttention.toString(),
                    icon = Icons.Filled.Warning,
                    color = MaterialTheme.colorScheme.error,
                    modifier = Modifier.weight(1f),
                )
                // The colour thresholds are inclusive lower bounds: 80.0 is success, 72.5 is
                // warning, and 49.9 is error.
                KeyValue(
                    "Средний балл",
                    ui.avgScore.toString(),
                    icon = Icons.Filled.Assessment,
                    color = when {
                        ui.avgScore >= 80.0 -> ExtendedTheme.colors.success
                        ui.avgScore >= 50.0 -> ExtendedTheme.colors.warning
                        else -> MaterialTheme.colorScheme.error
                    },
                    modifier = Modifier.weight(1f),
                )
            }

            // The card is skipped for an empty list. IssueStatsCard receives the whole state and
            // reads its data from state.value itself.
            if (ui.issueStats.isNotEmpty()) {
                Card(Modifier.fillMaxWidth()) {
                    IssueStatsCard(state = state)
                }
            }

            // ProblemInstallersCard is a ColumnScope extension so it can be called directly inside
            // the Card content.
            if (ui.problemInstallers.isNotEmpty()) {
                Card(Modifier.fillMaxWidth()) {
                    ProblemInstallersCard(
                        state = state,
                        onWorkerClick = onWorkerClick,
                    )
                }
            }

            // The empty placeholder needs a finished load with zero analyzed items. It is not
            // shown while a reload is running, even if the old count is zero.
            if (ui.loaded && ui.totalAnalyzed == 0 && !ui.isLoading) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(150.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(
                            Icons.Filled.Assessment,
                            contentDescription = null,
                            modifier = Modifier.size(48.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                        Spacer(Modifier.height(12.dp))
                        Text(
                            "Нет данных за выбранный период",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
        }

        // The dialog is composed on every pass, whichever branch is active. Its visibility comes
        // from showInstallerDialog, and opening a profile from it uses the same onWorkerClick
        // callback as the rows.
        InstallerDetailsDialog(
            ui.showInstallerDialog,
            ui.selectedInstaller,
            ui.installerPhotos,
            onDismiss = { viewModel.closeInstallerDetails() },
            onOpenProfile = onWorkerClick,
        )
    }
}
