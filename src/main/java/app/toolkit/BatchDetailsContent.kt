/*
 * Renders a scrollable batch form: a section dropdown, four text fields and a tappable card, each
 * bound to a MutableState that the caller holds. The class keeps no values of its own. Every edit
 * writes straight into a passed state, and recomposition reads it back, so the caller sees changes
 * at once. SectionsContent draws the dropdown body and LinkToolCardContent draws the card body,
 * and both get the same state objects. So clearing the link inside the card also changes the card
 * colour here.
 */
package app.toolkit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

class BatchDetailsContent(
    private val selected: MutableState<Boolean>,
    private val sections: Map<*, *>,
    private val filterState: MutableState<String?>,
    private val titleState: MutableState<String>,
    private val subtitleState: MutableState<String>,
    private val statusState: MutableState<String>,
    private val dateState: MutableState<String>,
    private val onClickState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val footerState: MutableState<String?>,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // verticalScroll keeps the lower fields reachable when the screen is too short for the
        // whole form.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The menu's open flag lives in selected, and SectionsContent receives that same
            // state, so both sides read and write one flag.
            ExposedDropdownMenuBox(
                expanded = selected.value,
                onExpandedChange = { selected.value = it },
            ) {
                SectionsContent(sections, filterState, selected, 1)(this)
            }
            OutlinedTextField(
                titleState.value,
                onValueChange = {
                    titleState.value = it
                },
                modifier = Modifier.fillMaxWidth(),
                label = AppColors.titleLabel,
                singleLine = true,
            )
            OutlinedTextField(
                subtitleState.value,
                onValueChange = {
                    subtitleState.value = it
                },
                modifier = Modifier.fillMaxWidth(),
                label = AppColors.subtitleLabel,
                singleLine = true,
            )
            // Unlike the other fields, status is not singleLine, so it can grow to several lines.
            OutlinedTextField(
                statusState.value,
                onValueChange = {
                    statusState.value = it
                },
                modifier = Modifier.fillMaxWidth(),
                label = AppColors.statusLabel,
            )
            // KeyboardType.Number only asks for a numeric keyboard; onValueChange still stores
            // whatever text arrives.
            OutlinedTextField(
                dateState.value,
                onValueChange = {
                    dateState.value = it
                },
                modifier = Modifier.fillMaxWidth(),
                label = AppColors.dateLabel,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
            Card(
                modifier = Modifier.fillMaxWidth().clickable {
                    // A tap only sets the flag to true and nothing here sets it back, so whoever
                    // reads onClickState decides when it resets.
                    onClickState.value = true
                },
                colors = CardDefaults.cardColors(
                    containerColor = if (errorState.value != null) {
                        // The card uses the primaryContainer tint while errorState is non-null,
                        // otherwise surfaceVariant, both at 30% alpha; the card body treats
                        // errorState as its link value.
                        MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
                    } else {
                        MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f)
                    }
                ),
            ) {
                // errorState and footerState are passed, in that order, as the card's link value
                // and link text.
                LinkToolCardContent(errorState, footerState)(this)
            }
        }
    }
}
