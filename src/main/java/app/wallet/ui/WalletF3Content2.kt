/*
 * Lays out the payout screen for one installer: a picker and a month switcher, then, once an
 * installer is chosen, a request button, error banner, active payout card and the full payout
 * list. The selection, year and month live in caller-owned MutableState that this code writes
 * directly. The list and flags come from a read-only WalletF3UiState snapshot. Clicks either raise
 * the dialog flag or forward to the view model.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

@Composable
private fun WalletF3Content2(
    paddingValues: PaddingValues,
    payoutsState: State<List<InstallerOption>>,
    cabinetState: MutableState<InstallerOption?>,
    yearState: MutableState<Int>,
    monthState: MutableState<Int>,
    uiState: State<WalletF3UiState>,
    payoutDialogState: MutableState<Boolean>,
    viewModel: WalletF3ViewModel
) {
    // The scaffold padding is applied first so content clears the bars, then scrolling, then 16 dp
    // of inner padding inside the scrolled area.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start
    ) {
        val payouts = payoutsState.value
        val cabinet = cabinetState.value

        InstallerPicker(payouts, cabinet, onSelect = { cabinetState.value = it })

        // Switches the shown period one month back or forward
        PeriodSwitcher(
            yearState.value,
            monthState.value,
            {
                // Stepping back from month 1 wraps to 12 of the previous year, so the month stays
                // within 1 to 12 as long as it starts there.
                if (monthState.value == 1) {
                    monthState.value = 12
                    yearState.value -= 1
                } else {
                    monthState.value -= 1
                }
            },
            {
                // Mirror case: month 12 wraps to 1 and the year increases, so month 12 of year Y
                // becomes month 1 of year Y + 1.
                if (monthState.value == 12) {
                    monthState.value = 1
                    yearState.value += 1
                } else {
                    monthState.value += 1
                }
            }
        )

        if (cabinetState.value == null) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(top = 40.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "Выберите монтажника",
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            // This early return leaves the Column lambda, so with no installer chosen only the
            // picker, the switcher and this prompt are shown.
            return@Column
        }

        val uiState = uiState.value

        // The button is disabled while a submission runs, so a new request cannot start
        // mid-flight. Its click only raises the dialog flag.
        Button(
            onClick = { payoutDialogState.value = true },
            modifier = Modifier.fillMaxWidth().height(50.dp),
            enabled = !uiState.submitting,
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AccentColor)
        ) {
            Text("Запросить выплату")
        }

        uiState.error?.let { message ->
            ErrorBanner(message)
        }

        uiState.activePayout?.let { payout ->
            ActivePayoutCard(payout, uiState.submitting, viewModel)
        }

        SectionTitle("Все выплаты · ${uiState.payouts.size}")

        // The empty message waits until loading ends, so an empty list during a fetch shows only
        // the zero count above it.
        if (uiState.payouts.isEmpty() && !uiState.loading) {
            Text(
                "Выплат пока нет.",
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }

        uiState.payouts.forEach { payout ->
            PayoutRow(payout) { viewModel.selectPayout(payout) }
        }
    }
}
