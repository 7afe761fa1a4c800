/*
 * Draws the body of a withdrawal bottom sheet as a column: a title and hint, an availability card,
 * an optional payout-method card, the current error if any, a request button and a closing note.
 * The caller owns the amount, error and busy state holders. The button reads the busy and error
 * holders, and a click hands them to a ResultCallback together with onDismiss. The click then
 * starts vm.withdraw in the view model's scope. A flag on the view model keeps a second request
 * from starting while one runs.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CreditCard
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.graphics.Color
import com.talvitor.work.presentation.screens.wallet.WalletViewModel
import kotlinx.coroutines.launch

/**
 * balance and minFor500 gate the button, and balance is the amount sent. withdrawAmount goes only
 * to the availability card. balanceText decides whether the payout-method card appears, and userId
 * is passed through to withdraw.
 */
@Composable
internal fun ColumnScope.WalletBottomSheetContent(
    balanceText: String?,
    balance: Double,
    minFor500: Double,
    withdrawAmount: MutableState<String>,
    withdrawError: MutableState<String?>,
    withdrawBusy: MutableState<Boolean>,
    vm: WalletViewModel,
    userId: String,
    onDismiss: () -> Unit,
) {
    // spacedBy puts 14 dp between every child, so the optional card and error message need no
    // spacers of their own.
    Column(
        Modifier.padding(horizontal = 16.dp).padding(bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            "Вывод средств",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
        Text(
            "Куратор подтвердит — деньги придут на карту",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )

        Card(
            Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(26.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
        ) {
            // The 500.0 passed here is the same lower bound the button's enabled check uses, so
            // the card and the button work from one limit.
            AvailabilityCardContent(minFor500, 500.0, withdrawAmount)
        }

        // With a null balanceText the payout-method card is left out entirely, and the error and
        // button move up.
        if (balanceText != null) {
            Card(
                Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
            ) {
                Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        Icons.Outlined.CreditCard,
                        null,
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Spacer(Modifier.width(12.dp))
                    Column {
                        Text(balanceText, fontWeight = FontWeight.SemiBold)
                        Text(
                            "Способ получения · справочно",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }

        // Reading withdrawError.value during composition subscribes to it, so when the callback
        // sets or clears it the message appears or disappears on recomposition.
        val error = withdrawError.value
        if (error != null) {
            ErrorMessage(error)
        }

        // Enabled only when not busy and 500 <= balance <= minFor500. For example, balance 800
        // with minFor500 1000 enables it, but balance 400 does not. A click that sends marks busy and
        // clears the old error first, so the button disables and stale text goes at once.
        Button(
            onClick = {
                // Only one withdrawal request may run at a time
                if (!vm.withdrawInFlight) {
                    withdrawBusy.value = true
                    withdrawError.value = null
                    val callback = ResultCallback(onDismiss, withdrawBusy, withdrawError, 4)
                    // The flag lives on the view model, not in composition state. It is set before
                    // the launch, so a second tap that arrives before recomposition disables the
                    // button fails the check above and sends nothing.
                    vm.withdrawInFlight = true
                    // viewModelScope ties the request to the view model rather than to this
                    // composable, so closing the sheet does not cancel a withdrawal in progress.
                    vm.viewModelScope.launch {
                        // withdraw receives balance, the amount the caller read from withdrawAmount. The callback
                        // carries onDismiss and the busy and error holders.
                        vm.withdraw(balance, userId, callback)
                    }
                }
            },
            modifier = Modifier.fillMaxWidth().height(52.dp),
            enabled = !withdrawBusy.value && balance >= 500 && balance <= minFor500,
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = WalletAccent),
            content = { if (withdrawBusy.value) CircularProgressIndicator(Modifier.size(22.dp), color = Color.White, strokeWidth = 2.dp) else Text("Запросить вывод", fontWeight = FontWeight.Bold) },
        )

        // This note is always the last child, below the button, whatever the balance or error
        // state.
        Text(
            "Деньги перечисляются вне приложения после одобрения",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
