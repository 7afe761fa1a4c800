/*
 * Bottom-sheet body for acting on a curator withdrawal: a title chosen from its status, a summary
 * card, a notice, a warning, a primary and a secondary action, and a closing note. Both buttons
 * get click objects built from the withdrawal, the wallet view model and onDismiss, so the actions
 * go through the view model and can close the sheet. The passed ExtendedColors supply the primary
 * button's colour and are handed to the notice.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.buttons.WithdrawalButtonLabel
import app.theme.ExtendedColors
import com.talvitor.work.data.models.CuratorWithdrawalDto
import com.talvitor.work.presentation.screens.wallet.WalletViewModel

/**
 * Declared on ColumnScope, so it can only be called inside a Column. The inner Column adds 16 dp
 * side padding, 28 dp bottom padding and 14 dp gaps between the parts.
 */
@Composable
internal fun ColumnScope.WithdrawalApprovalSheet(
    withdrawal: CuratorWithdrawalDto,
    actions: ExtendedColors,
    walletModel: WalletViewModel,
    onDismiss: () -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        Text(
            text = if (withdrawal.status == "approved") {
                "Отметить выплаченным"
            } else {
                "Одобрить выплату"
            },
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        Text(
            text = "Деньги уйдут через посредника на карту самозанятого",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(26.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh)
        ) {
            WithdrawalSummary(withdrawal)
        }
        Card(
            shape = RoundedCornerShape(22.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh)
        ) {
            WithdrawalNotice(actions)
        }
        // The warning card uses WalletAccentColor at 10 % alpha, so the accent shows only faintly
        // behind the text.
        Card(
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = WalletAccentColor.copy(alpha = 0.1f))
        ) {
            WithdrawalWarning()
        }
        // The primary click takes the withdrawal first and the model second, while the secondary
        // click takes them in the reverse order; keep each call matching its own constructor.
        Button(
            onClick = WithdrawalPrimaryClick(withdrawal, walletModel, onDismiss),
            modifier = Modifier.fillMaxWidth().height(52.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = actions.accent)
        ) {
            WithdrawalButtonLabel(withdrawal)
        }
        // The content uses the theme's error colour, which sets the secondary action apart from
        // the accent-coloured primary button.
        OutlinedButton(
            onClick = WithdrawalSecondaryClick(walletModel, withdrawal, onDismiss),
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error)
        ) {
            SecondaryButtonLabel()
        }
        // A closing note that approval cannot be undone, placed below both buttons.
        Text(
            text = "Реальные деньги двигает посредник. Отменить после одобрения нельзя.",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
