/*
 * Builds the scrolling hourly-rate section from top to bottom: a header, a card with the global
 * rate editor, message and error banners, a count of individual overrides with an add button, and
 * then either the override list or an empty-state note. All displayed data comes from stateHolder
 * and the passed MutableStates, and viewModel is only handed down to the rate card and the list.
 * The add button just sets addDialogVisible to true, so the dialog appears wherever that flag is
 * read.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.HourRateIcon
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

@Composable
fun HourRatesSectionContent(
    pad: PaddingValues,
    rateInput: MutableState<String>,
    stateHolder: State<HourRatesUiState>,
    viewModel: WalletF3ViewModel,
    messageState: MutableState<String?>,
    addDialogVisible: MutableState<Boolean>
) {
    // The outer padding(pad) is applied before verticalScroll, so the caller's insets stay outside
    // the scrolling area, while the inner 16.dp padding sits inside it and scrolls with the
    // content.
    Column(
        modifier = Modifier
            .padding(pad)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        SectionHeader(
            title = "Часовая ставка",
            subtitle = "Применяется для дней с форматом «по часам». Часы берутся из смены с одобренным фотоотчётом.",
            icon = HourRateIcon
        )
        Card(
            shape = RoundedCornerShape(18.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainer)
        ) {
            HourlyRateCard(rateInput, stateHolder, viewModel, messageState)
        }
        // The local message and the state's error are checked separately, so both banners can show
        // at the same time.
        messageState.value?.let { message ->
            MessageBanner(message)
        }
        stateHolder.value.error?.let { error ->
            MessageBanner(error)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The count falls back to 0 when rates or overrides is null, which matches the empty
            // list used below.
            SectionLabel("Индивидуальные · ${stateHolder.value.rates?.overrides?.size ?: 0}")
            Spacer(modifier = Modifier.weight(1f))
            // This only flips the flag and does not open anything itself.
            TextButton(
                onClick = { addDialogVisible.value = true },
                content = HourRatesButtonLabels.add
            )
        }
        // A null rates or overrides counts as empty, so the empty-state note shows in that case
        // too.
        val overrides = stateHolder.value.rates?.overrides ?: emptyList()
        if (overrides.isNotEmpty()) {
            Card(
                shape = RoundedCornerShape(18.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainer)
            ) {
                HourRatesList(
                    rates = overrides,
                    ui = stateHolder,
                    viewModel = viewModel
                )
            }
        } else {
            Text(
                text = "Индивидуальных часовых ставок нет — у всех глобальная.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
