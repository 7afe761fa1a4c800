/*
 * Shows two full-width, single-line outlined text fields stacked 12 dp apart. Each field reads its
 * text from one of the two MutableState holders passed to the constructor and writes edits back
 * through a WalletF3StateSetter built for that same holder, so the caller owns both values.
 */
package coordinator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.wallet.ui.WalletF3StateSetter

class LabeledFieldsContent(
    private val firstState: MutableState<String>,
    private val secondState: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The setter is remembered without keys, so it is built once for this spot in the
            // composition and reused on every recomposition.
            OutlinedTextField(
                value = firstState.value,
                onValueChange = remember { WalletF3StateSetter(firstState, 14) },
                modifier = Modifier.fillMaxWidth(1f),
                label = UiState.firstLabel,
                singleLine = true,
            )
            OutlinedTextField(
                value = secondState.value,
                onValueChange = remember { WalletF3StateSetter(secondState, 15) },
                modifier = Modifier.fillMaxWidth(1f),
                label = UiState.secondLabel,
                singleLine = true,
            )
        }
    }
}
