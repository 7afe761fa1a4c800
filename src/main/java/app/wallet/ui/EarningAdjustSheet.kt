/*
 * Renders the form that edits one earning: a title with its work date, a mode selector, four text
 * fields and a save button. Every value lives in a MutableState owned by the caller, and each
 * field writes its text straight into its state. headerState is read by both the mode segments and
 * the first field's label. Save passes all states, the earning and the view model to
 * submitEarningEdit. A non-null commentState shows as an error above the button.
 */
package app.wallet.ui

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
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.models.F3EarningDto
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

// Content of the bottom sheet used to edit a single earning
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.EarningAdjustSheet(
    onDismiss: () -> Unit,
    headerState: MutableState<String>,
    reasonState: MutableState<String>,
    amountState: MutableState<String>,
    bonusState: MutableState<String>,
    penaltyState: MutableState<String>,
    commentState: MutableState<String?>,
    enabledState: MutableState<Boolean>,
    earning: F3EarningDto,
    viewModel: WalletF3ViewModel
) {
    // The column scrolls with its own remembered state, so lower fields stay reachable when the
    // keyboard takes space; spacedBy puts 12.dp between children.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 28.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = "Правка начисления · ${formatWorkDate(earning.workDate)}",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge
        )

        // SingleChoiceSegmentedButtonRow is experimental Material 3 API, hence the
        // ExperimentalMaterial3Api opt-in on the function.
        SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
            // The same headerState feeds the label of the first field, so changing the segment can
            // change that label on recomposition.
            EarningModeSegments(headerState)
        }

        // Text goes into reasonState unfiltered; the Decimal keyboard only shapes the soft
        // keyboard, so empty or non-numeric text can still reach the state.
        OutlinedTextField(
            value = reasonState.value,
            onValueChange = { reasonState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { EarningValueLabel(headerState) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true
        )

        // These labels are inline Text literals, not EarningLabels properties, so editing
        // EarningLabels does not change this sheet.
        OutlinedTextField(
            value = amountState.value,
            onValueChange = { amountState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Сумма, ₽") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true
        )

        OutlinedTextField(
            value = bonusState.value,
            onValueChange = { bonusState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Бонус") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true
        )

        // This field sets no keyboard options and may wrap to three lines, so penaltyState can
        // hold line breaks.
        OutlinedTextField(
            value = penaltyState.value,
            onValueChange = { penaltyState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Штраф") },
            maxLines = 3
        )

        // Null hides the message; any non-null string, even an empty one, is rendered through
        // ErrorMessage.
        commentState.value?.let { ErrorMessage(it) }

        // Arguments are positional, and five are MutableState<String>, so swapping two still
        // compiles but hands submitEarningEdit the wrong field.
        Button(
            onClick = {
                submitEarningEdit(
                    onDismiss,
                    reasonState,
                    amountState,
                    bonusState,
                    enabledState,
                    commentState,
                    headerState,
                    penaltyState,
                    earning,
                    viewModel
                )
            },
            modifier = Modifier.fillMaxWidth().height(50.dp),
            enabled = !enabledState.value,
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AccentColor)
        ) {
            // The button is clickable only while enabledState.value is false, and
            // SaveButtonContent reads that same state, so both follow one flag.
            SaveButtonContent(enabledState)
        }
    }
}
