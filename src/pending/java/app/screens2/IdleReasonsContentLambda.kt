/*
 * Builds the body of an idle-reason form from state that the caller owns. reason holds the chosen
 * option, customReason holds free text, and isLoading blocks submission. Reading these State
 * values while composing makes the form recompose when they change. The button passes viewModel
 * and both states to ViewActionLambda as its click handler, and it draws DashboardLambda with
 * isLoading as its content.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ViewActionLambda
import coordinator.DashboardLambda
import com.talvitor.work.presentation.screens.factory.FactoryIdleReasonsViewModel
import app.ui.util.F

class IdleReasonsContentLambda(
    private val reason: MutableState<String?>,
    private val customReason: MutableState<String>,
    private val viewModel: FactoryIdleReasonsViewModel,
    private val isLoading: State<Boolean>,
) {

    val content: @Composable () -> Unit = {

        Column(modifier = Modifier.F().padding(16.dp)) {

            // A free-text reason is only asked for when "Другое" is selected.
            if (reason.value == "Другое") {
                // Edits go straight into the caller's customReason. The text is not cleared when
                // the field is hidden because another reason is picked.
                OutlinedTextField(
                    value = customReason.value,
                    onValueChange = { customReason.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    label = { Text("Введите причину") },
                    singleLine = false,
                    minLines = 2
                )
            }

            Button(
                onClick = ViewActionLambda(viewModel, reason, customReason),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                enabled = !isLoading.value && reason.value != null &&
                        (reason.value != "Другое" || customReason.value.isNotBlank()),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)
            ) {
                DashboardLambda(isLoading = isLoading)
            }

            // This note is static and shows whatever the form state is.
            Text(
                text = "Причина и время простоя будут доступны руководителю",
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 11.sp
            )
        }
    }
}
