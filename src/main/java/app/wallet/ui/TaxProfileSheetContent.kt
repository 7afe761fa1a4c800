/*
 * Lays out the tax profile form inside a scrolling column. It reads and writes state that the
 * caller owns, such as the INN, name, date, agreement, contract type and error holders. A true
 * `contractTypeState` swaps the whole input block for an information card. A false value shows the
 * INN, name, date, certificate and agreement inputs. The save button passes all of that state to
 * `submitTaxProfile`, while `isSaving` and `isInnValid` decide whether the button can be pressed.
 */
package app.wallet.ui

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.wallet.sections.AgreementRow
import app.wallet.sections.CertificateSection
import com.talvitor.work.data.models.TaxProfileDto
import com.talvitor.work.presentation.screens.wallet.WalletViewModel

/**
 * Bottom sheet form with the tax profile: contract type, INN, name,
 * date, certificate and agreement, followed by the save button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ColumnScope.TaxProfileSheetContent(
    isInnValid: Boolean,
    innState: MutableState<String>,
    fullNameState: MutableState<String>,
    profile: TaxProfileDto?,
    isSaving: Boolean,
    agreedState: MutableState<Boolean>,
    contractTypeState: MutableState<Boolean>,
    viewModel: WalletViewModel,
    dateState: MutableState<String>,
    showDatePickerState: MutableState<Boolean>,
    certificatePicker: ActivityResultLauncher<String>,
    onDismiss: () -> Unit,
    navController: NavController,
    errorState: MutableState<String?>,
) {
    // `verticalScroll` lets the whole form scroll when it is taller than the sheet, for example
    // with the keyboard open. Every child is placed 14dp apart.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 28.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Text(
            text = "Налоговые данные",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge,
        )
        Text(
            text = "ТИП ДОГОВОРА",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
        )
        SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
            // `ContractTypeOptions` receives the same `contractTypeState` that the branch below
            // reads, so picking an option switches the form on the next recomposition.
            ContractTypeOptions(contractTypeState, viewModel)
        }
        // When true, the INN, name, date, certificate and agreement inputs are not shown at all.
        // Only the card filled by `TaxProfileSheetSlots.contractInfo` appears.
        if (contractTypeState.value) {
            Card(
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = WalletAccentColor.copy(alpha = 0.1f)),
                content = TaxProfileSheetSlots.contractInfo,
            )
        } else {
            // Validity comes in from the caller as `isInnValid`. This field only shows it, through
            // `isError` and `InnSupportingText`, and never checks the text itself.
            OutlinedTextField(
                value = innState.value,
                onValueChange = { innState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = TaxProfileSheetSlots.innLabel,
                supportingText = { InnSupportingText(isInnValid) },
                isError = !isInnValid,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
            OutlinedTextField(
                value = fullNameState.value,
                onValueChange = { fullNameState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = TaxProfileSheetSlots.fullNameLabel,
                singleLine = true,
            )
            // Stored as yyyy-MM-dd..., shown as dd.MM.yyyy
            val rawDate = dateState.value
            // A blank stored value shows an empty field. Otherwise only the first 10 characters
            // are split on "-". Three parts are reversed and joined with dots, so "yyyy-MM-ddT..."
            // becomes "dd.MM.yyyy". Any other number of parts, as with "yyyy-MM", shows the raw
            // value unchanged.
            val displayDate = if (rawDate.isBlank()) {
                ""
            } else {
                val parts = rawDate.take(10).split("-")
                if (parts.size == 3) "${parts[2]}.${parts[1]}.${parts[0]}" else rawDate
            }
            // Typing is ignored because `readOnly` is set and `onValueChange` is empty. The value
            // changes only through `dateState`, and the trailing button sets `showDatePickerState`
            // to open the picker.
            OutlinedTextField(
                value = displayDate,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                readOnly = true,
                label = TaxProfileSheetSlots.dateLabel,
                trailingIcon = { DatePickerButton(showDatePickerState) },
            )
            // A null `profile` counts as having no certificate file.
            CertificateSection(
                profile != null && profile.hasCertificateFile,
                isSaving,
                { pickCertificate(certificatePicker) },
            )
            // The agreement checkbox writes straight into `agreedState`, which `canSubmit` reads.
            // The offer link calls `openOffer` with `onDismiss` and the `NavController`.
            AgreementRow(
                agreedState.value,
                { agreedState.value = it },
                { openOffer(onDismiss, navController) },
            )
        }
        // The value is read once into a local so the null check and the `ErrorMessage` call see
        // the same string.
        val error = errorState.value
        if (error != null) {
            ErrorMessage(error)
        }
        // Agreement is only needed in the non-contract branch. With `contractTypeState` false and
        // `agreedState` false, this is false and the button stays disabled. With
        // `contractTypeState` true, it is true whatever `agreedState` holds.
        val canSubmit = contractTypeState.value || agreedState.value
        // The button needs `isInnValid` even when the contract-type card hides the INN field. It
        // is also disabled while `isSaving` is true, so a save already running cannot be started
        // again.
        Button(
            onClick = {
                submitTaxProfile(
                    isInnValid,
                    canSubmit,
                    viewModel,
                    errorState,
                    contractTypeState,
                    innState,
                    fullNameState,
                    dateState,
                    agreedState,
                    onDismiss,
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            enabled = !isSaving && isInnValid && canSubmit,
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = WalletAccentColor),
        ) {
            // `isSaving` is passed to `SaveButtonContent`, which chooses what the button shows
            // during a save.
            SaveButtonContent(isSaving)
        }
        Text(
            text = "Данные нужны для Акта и выплат. Статус НПД проверит посредник перед переводом.",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
