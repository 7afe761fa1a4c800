/*
 * Builds the scrollable wallet screen from a state snapshot, the selected year and month, a dialog
 * flag and a view model. Balance, forecast, error and isSyncing are all read from uiState.value.
 * The year and month MutableState objects are shared by the period selector, which changes them
 * through previousPeriod and nextPeriod, and by the sync button, which passes their current values
 * to vm.sync. The dialog button only sets dialogVisible to true, so whoever holds that state must
 * show the dialog. The payoutsEnabled flag both gates the sync button and controls the
 * manual-payout notice at the bottom.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ExtendedColors
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

@Composable
private fun WalletF3Screen(
    palette: ExtendedColors,
    uiState: State<WalletF3UiState>,
    year: MutableState<Int>,
    month: MutableState<Int>,
    dialogVisible: MutableState<Boolean>,
    vm: WalletF3ViewModel,
    pad: PaddingValues
) {
    // The outer padding(pad) applies the caller's insets outside the scroll area. The inner 16.dp
    // padding comes after verticalScroll, so it scrolls with the content.
    Column(
        modifier = Modifier
            .padding(pad)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        val balance = uiState.value.balance
        // This call is made even when balance is null, so the balance card is drawn in every
        // state.
        F3BalanceCard(balance, uiState.value.forecast, F3HeroDefaults.action)

        val f3Error = uiState.value.error
        // The error banner is shown alongside the rest of the screen rather than replacing it.
        if (f3Error != null) ErrorBanner(f3Error)

        // 🔴 Низкий баланс
        if (balance != null && balance.isLow) {
            Card(
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = Color(palette.warningContainer.toULong()))
            ) {
                LowBalanceBanner(palette, balance)
            }
        }

        // The callbacks receive the MutableState objects, not the values, so changing the period
        // writes back into year and month and recomposes this screen.
        PeriodSelector(
            year.value,
            month.value,
            onPrevious = { previousPeriod(year, month) },
            onNext = { nextPeriod(year, month) }
        )

        // 📈 Прогноз
        val forecast = uiState.value.forecast
        if (forecast != null) {
            Card(
                shape = RoundedCornerShape(22.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh)
            ) {
                ForecastCard(forecast, palette)
            }
        }

        // 📇 Реквизиты
        if (balance != null && !balance.requisites.isNullOrEmpty()) {
            SectionTitle("Реквизиты")
            Card(
                shape = RoundedCornerShape(18.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh)
            ) {
                RequisitesList(balance)
            }
        }

        // Both buttons use weight 1f, so they split the row width equally.
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            OutlinedButton(
                onClick = { dialogVisible.value = true },
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(14.dp),
                content = F3ButtonContents.dialogButton
            )
            Button(
                onClick = { vm.sync(year.value, month.value) },
                modifier = Modifier.weight(1f),
                enabled = balance != null && balance.payoutsEnabled && !uiState.value.isSyncing,
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.Success)
            ) {
                SyncButtonLabel(uiState)
            }
        }

        // PAYOUTS_ENABLED=0 — ручные выплаты вместо Rocket Work
        if (balance != null && !balance.payoutsEnabled) {
            Text(
                "Rocket Work выключен (PAYOUTS_ENABLED=0). Синхронизация счёта и реальные выплаты недоступны — доступна ручная отметка «выплачено».",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
