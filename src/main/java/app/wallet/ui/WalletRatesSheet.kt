/*
 * Renders the rates sheet: a title, a card with the global rate editor, any current error, and
 * then either a list of individual rate overrides or a note that none exist. The editor receives
 * the same title, selected-rate and error states that the caller owns. Because errorState is
 * shared, an error the editor writes shows up in this sheet directly below it.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.models.RateOverrideDto
import com.talvitor.work.presentation.screens.wallet.WalletViewModel

/**
 * The overrides come from ratesHolder, while editing goes through viewModel and the three mutable
 * states.
 */
@Composable
private fun WalletRatesSheet(
    ratesHolder: MasterWalletRatesData,
    titleState: MutableState<String?>,
    selectedRateState: MutableState<RateOverrideDto?>,
    viewModel: WalletViewModel,
    errorState: MutableState<String?>,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Text("Ставки", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
        Card(
            shape = RoundedCornerShape(18.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
        ) {
            GlobalRateEditor(titleState, selectedRateState, viewModel, errorState)
        }
        // errorState is read into a local so the null check and the card use the same value.
        val error = errorState.value
        if (error != null) ErrorCard(error)
        // orEmpty turns a null rates object or a null overrides list into an empty list. Both
        // cases fall through to the "no individual rates" note.
        val overrides = ratesHolder.rates?.overrides.orEmpty()
        // The count in the heading is the number of overrides, for example "· 3" for three
        // entries.
        if (overrides.isNotEmpty()) {
            Text(
                "ИНДИВИДУАЛЬНЫЕ · ${overrides.size}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
            )
            Card(
                shape = RoundedCornerShape(18.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
            ) {
                RateOverrideListContent(overrides)
            }
        } else {
            Text(
                "Индивидуальных ставок нет — у всех глобальная.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
