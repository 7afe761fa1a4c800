/*
 * Renders the scrollable body of the bottom sheet for accepting a cabinet and creating an accrual:
 * a title, a spinner or errors, and then, once a preview exists, the measurements, the meter
 * source, the amount, the recipients, a note, a ready flag and the submit button. All form state
 * is hoisted. The MutableState values and the selectedIds list belong to the caller, and the
 * fields here write straight into them. The amount and effective meters arrive already computed.
 * The button passes the state objects themselves to acceptCabinet, so it reads whatever values
 * they hold at click time.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ExtendedColors
import com.talvitor.work.data.models.F3AcceptPreviewDto
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

/**
 * Нижний лист «Принять кабинет → начислить».
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ColumnScope.AcceptPreviewSheetContent(
    preview: F3AcceptPreviewDto?,
    autoMeters: Double?,
    recipients: List<*>,
    selectedRecipients: List<*>,
    selection: ExtendedColors,
    enabled: Boolean,
    uiState: State<F3AcceptPreviewUiState>,
    referenceMeters: Double?,
    useAutoMeters: MutableState<Boolean>,
    amountText: MutableState<String>,
    ratePerMeter: Double,
    effectiveMeters: Double?,
    amount: Double,
    selectedIds: SnapshotStateList<String>,
    noteField: MutableState<String>,
    readyToggle: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    viewModel: WalletF3ViewModel,
    sourceTitle: String,
    submitting: MutableState<Boolean>,
    onDismiss: () -> Unit,
) {
    // The padding comes before verticalScroll, so the 16dp sides and 28dp bottom stay outside the
    // scrolling area, and tall content scrolls inside it.
    Column(
        modifier =
            Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 28.dp)
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = "Принять кабинет → начислить",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
        if (preview != null) {
            // Null parts fall back. A cabinetNumber of 12 with objectName "A" gives "№ 12 · A", 12
            // with no object gives "№ 12", and a null number gives "№ —".
            Text(
                text = "№ ${preview.cabinetNumber ?: "—"}${preview.objectName?.let { " · $it" } ?: ""}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The spinner shows only before the first preview arrives. A reload that already has a
        // preview keeps the form on screen and shows no spinner.
        if (uiState.value.loading && preview == null) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }
        // The load error from uiState shows whether or not a preview exists. It is separate from
        // the submit error in errorMessage, which appears further down.
        uiState.value.error?.let {
            ErrorBanner(it)
        }
        // This notice is informational only: the button's enabled state does not depend on
        // alreadyAccepted, so a repeat accrual can still be submitted.
        if (preview != null && preview.alreadyAccepted) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = "Кабинет уже принимали — начисление будет повторным.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // Everything from here to the end of the sheet needs a loaded preview, so a null preview
        // shows just the header, the spinner or the errors.
        if (preview != null) {
            Card(
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
            ) {
                MeasurementsContent(autoMeters, referenceMeters, selection)
            }
            SectionHeader("Источник метража")
            SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
                // The segmented options receive both useAutoMeters and amountText, so picking a
                // source can change either of them.
                MetrageSourceOptions(autoMeters, useAutoMeters, amountText)
            }
            // With the automatic source the field shows the measured value and is read-only.
            OutlinedTextField(
                value =
                    if (useAutoMeters.value) {
                        // With the auto source but no measured value, the field shows an empty
                        // string rather than a number.
                        autoMeters?.let { formatMeters(it) } ?: ""
                    } else {
                        // Manual text is stored unparsed. Turning it into meters and an amount is
                        // left to the caller, which supplies effectiveMeters and amount.
                        amountText.value
                    },
                onValueChange = { amountText.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !useAutoMeters.value,
                label = metersFieldLabel,
                suffix = metersFieldSuffix,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
            )
            Card(
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = WalletAccent.copy(alpha = 0.1f)),
            ) {
                // The summary only displays values the caller computed. Nothing here multiplies
                // ratePerMeter by the meters.
                AmountSummaryContent(ratePerMeter, effectiveMeters, amount)
            }

            // With no recipients, the whole list section is replaced by a warning.
            if (recipients.isNotEmpty()) {
                // The count comes from selectedRecipients, not from recipients. For example, 3
                // recipients with 2 selected reads "выбрано 2".
                SectionHeader("Получатели · выбрано ${selectedRecipients.size}")
                Text(
                    text = "Полная ставка каждому — сумма не делится. Сними галочку, чтобы исключить.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                Card(
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
                ) {
                    // The list shares the caller's selectedIds snapshot list, so the selection it
                    // shows and the one acceptCabinet receives are the same list.
                    RecipientListContent(recipients, selectedIds, selection)
                }
            } else {
                // The warning colour comes from the selection palette rather than from the
                // Material colour scheme.
                Text(
                    text = "Нет получателей (авторов фото) — начислять некому.",
                    color = Color(selection.warning.toULong()),
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            // The note grows from one line up to three, and each keystroke is written back to
            // noteField.
            OutlinedTextField(
                value = noteField.value,
                onValueChange = { noteField.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = noteFieldLabel,
                maxLines = 3,
                minLines = 1,
            )

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only the ready flag is stored here. It is sent together with the other state
                // when the button is clicked.
                Checkbox(
                    checked = readyToggle.value,
                    onCheckedChange = { readyToggle.value = it },
                )
                Text(
                    text = "Отметить кабинет как «готов»",
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            // errorMessage is handed to acceptCabinet below, so a failed submit can show its
            // message at this point, just above the button.
            errorMessage.value?.let {
                ErrorBanner(it)
            }

            // Whether the button is enabled is decided entirely by the caller's enabled parameter.
            // The button does not check submitting or the recipient count itself.
            Button(
                onClick = {
                    acceptCabinet(
                        recipients,
                        viewModel,
                        sourceTitle,
                        effectiveMeters,
                        useAutoMeters,
                        selectedIds,
                        submitting,
                        errorMessage,
                        noteField,
                        readyToggle,
                        onDismiss,
                    )
                },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(52.dp),
                enabled = enabled,
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = selection.accent),
            ) {
                // The button content receives the submitting state, so its look can follow the
                // request while it is in progress.
                AcceptButtonContent(submitting)
            }
            // This footnote sits under the button and is centred across the full width.
            Text(
                text = "Это начисление, не выплата. Монтажник выводит сам — ты одобряешь вывод.",
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
