/*
 * Lays out a padded column for entering a new object: a heading, three state-backed fields and two
 * buttons that share the row width equally. Each keystroke writes straight into the caller's
 * MutableState objects, and reading those values here recomposes the card, which re-evaluates
 * whether submit is allowed. readOnly disables all three fields and both buttons together.
 * Submitting hands the current texts of all three states to onSubmit, while the first button only
 * calls onSave with no arguments.
 */
package app.ui.objects

import Q.V4_2
import Q.a0_2
import Q.z3_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.buttons.ButtonLambda

/**
 * Content of the new-object card: title, three text fields and a row of two buttons.
 * The submit button is enabled only while the first field is not blank and the card is editable.
 */
class ObjectCardContent(
    private val readOnly: Boolean,
    private val floorState: MutableState<String>,
    private val addressState: MutableState<String>,
    private val nameState: MutableState<String>,
    private val onSave: () -> Unit,
    private val onSubmit: (String, String, String) -> Unit
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.padding(24.dp)
        ) {
            Text(
                text = "Новый объект",
                fontWeight = V0.B_2.D,
                style = MaterialTheme.typography.g
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Each setter is remembered without keys, so the same lambda instance is reused across
            // recompositions instead of a new one being made each time.
            V4_2.b(
                value = floorState.value,
                onValueChange = remember { { text: String -> floorState.value = text } },
                modifier = Modifier.fillMaxWidth(),
                enabled = !readOnly,
                label = ObjectCardSlots.floorLabel,
                placeholder = ObjectCardSlots.floorPlaceholder,
                singleLine = true
            )

            Spacer(modifier = Modifier.height(12.dp))

            V4_2.b(
                value = addressState.value,
                onValueChange = remember { { text: String -> addressState.value = text } },
                modifier = Modifier.fillMaxWidth(),
                enabled = !readOnly,
                label = ObjectCardSlots.addressLabel,
                placeholder = ObjectCardSlots.addressPlaceholder,
                singleLine = true
            )

            Spacer(modifier = Modifier.height(12.dp))

            // This field spans several lines, growing from two to four visible lines, unlike the
            // two single-line fields above.
            V4_2.b(
                value = nameState.value,
                onValueChange = remember { { text: String -> nameState.value = text } },
                modifier = Modifier.fillMaxWidth(),
                enabled = !readOnly,
                label = ObjectCardSlots.nameLabel,
                placeholder = ObjectCardSlots.namePlaceholder,
                maxLines = 4,
                minLines = 2
            )

            Spacer(modifier = Modifier.height(24.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Both buttons take weight 1f, so they split in half the row width left after the
                // 12 dp gap.
                z3_2.r(
                    onClick = onSave,
                    modifier = Modifier.weight(1f),
                    enabled = !readOnly,
                    content = ObjectCardSlots.saveButtonContent
                )

                // Index 0 makes the action skip its own blank checks, so canSubmit below does the
                // guarding; the argument order means onSubmit receives the floor, address and name
                // texts in that order.
                val submitAction = remember(onSubmit) {
                    ValidatedSubmitAction(
                        onSubmit,
                        floorState,
                        addressState,
                        nameState,
                        0
                    )
                }
                // For example, a floor text of only spaces counts as blank, so the button stays
                // disabled even when readOnly is false.
                val canSubmit = !floorState.value.isBlank() && !readOnly
                z3_2.d(
                    onClick = submitAction,
                    modifier = Modifier.weight(1f),
                    enabled = canSubmit,
                    colors = a0_2.a(containerColor = MaterialTheme.colorScheme.a),
                    content = {
                        with(ButtonLambda(readOnly, 11)) { invoke() }
                    }
                )
            }
        }
    }
}
