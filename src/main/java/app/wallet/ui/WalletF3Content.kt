/*
 * Renders the F3 earnings screen for one installer and one month: an installer picker, a month
 * stepper, summary tiles, a recompute button, pending cabinets and a card per earning. The caller
 * owns all the state; this composable reads it and writes back only the selected installer, year,
 * month and selected earning, and routes actions to the view model. Everything below the period
 * selector needs a selected installer. Totals and the visible list are recomputed from the
 * earnings list on each recomposition.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ExtendedColors
import com.talvitor.work.data.models.F3EarningDto
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

@Composable
internal fun WalletF3Content(
    colors: ExtendedColors,
    installers: State<List<WalletPickerUser>>,
    selectedInstaller: MutableState<WalletPickerUser?>,
    year: MutableState<Int>,
    month: MutableState<Int>,
    walletState: State<F3EarningsUiState>,
    viewModel: WalletF3ViewModel,
    selectedEarning: MutableState<F3EarningDto?>,
    padding: PaddingValues,
) {
    // The state is read once per recomposition, so every total and list below comes from the same
    // snapshot of earnings.
    val state = walletState.value
    val installer = selectedInstaller.value
    Column(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        InstallerPicker(
            installers.value,
            installer,
            onSelect = { selectedInstaller.value = it },
        )
        PeriodSelector(
            year.value,
            month.value,
            {
                // Stepping back from month 1 wraps to month 12 of the previous year, so month
                // stays in 1..12 and year Y becomes Y-1.
                if (month.value == 1) {
                    month.value = 12
                    year.value -= 1
                } else {
                    month.value -= 1
                }
            },
            {
                // Stepping forward from month 12 wraps to month 1 of year Y+1. This mirrors the
                // backward step.
                if (month.value == 12) {
                    month.value = 1
                    year.value += 1
                } else {
                    month.value += 1
                }
            },
        )
        // With no installer chosen, only a prompt is shown, and the totals, actions and earnings
        // are skipped.
        if (installer == null) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 40.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text("Выберите монтажника", color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        } else {
            // Only the "approved" and "draft" statuses feed the tiles; any other status counts in
            // neither. For example, approved 100 and 50 plus one draft of 30 give an approved tile
            // of 150 and a drafts tile "· 1" of 30.
            val approvedTotal = state.earnings.filter { it.status == "approved" }.sumOf { it.amountValue }
            val drafts = state.earnings.count { it.status == "draft" }
            val draftSum = state.earnings.filter { it.status == "draft" }.sumOf { it.amountValue }

            Row(horizontalArrangement = Arrangement.spacedBy(9.dp)) {
                SummaryTile("Одобрено", formatAmount(approvedTotal), Color(colors.success.toULong()), Modifier.weight(1f))
                SummaryTile("Черновики · $drafts", formatAmount(draftSum), Color(colors.warning.toULong()), Modifier.weight(1f))
            }
            // The button is disabled while state.recomputing is true, which blocks a second
            // request while one is in flight.
            Button(
                onClick = { viewModel.applyFilter(WalletActionContent.UNCLASSIFIED) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                enabled = !state.recomputing,
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = f3AccentColor),
            ) {
                Text("Пересчитать за период")
            }
            // An error card is shown only when the state carries a non-null error.
            state.error?.let { err ->
                ErrorCard(err)
            }
            // The pending-cabinets card appears only when at least one cabinet is pending.
            if (state.pendingCabinets.isNotEmpty()) {
                Card(
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = colors.cardBackground),
                ) {
                    PendingCabinetsContent(colors, walletState, viewModel)
                }
            }
            // "void" earnings are hidden from the list and its header count, but the tile totals
            // above are computed from the whole list.
            val visibleEarnings = state.earnings.filter { it.status != "void" }
            // The empty hint is suppressed while loading, so it does not show before earnings
            // arrive. The header below still renders, with a count of 0.
            if (visibleEarnings.isEmpty() && !state.loading) {
                Text(
                    "Нет начислений за период. Нажмите «Пересчитать» или примите кабинет.",
                    modifier = Modifier.padding(top = 16.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            SectionHeader("Начисления по дням · ${visibleEarnings.size}")
            // Only the card whose id equals busyEarningId is marked busy. Tapping a card stores it
            // in selectedEarning, and its approve and void actions call the view model with that
            // earning's id.
            visibleEarnings.forEach { e ->
                F3EarningCard(
                    e,
                    state.busyEarningId == e.id,
                    { selectedEarning.value = e },
                    { viewModel.approve(e.id) },
                    { viewModel.voidEarning(e.id) },
                )
            }
        }
    }
}
