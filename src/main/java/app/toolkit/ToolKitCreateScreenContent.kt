/*
 * Draws the kit-creation form from a snapshot of the UI state. Each control shows a field from
 * that state and sends every change back through a view model setter, so edits come back as new
 * state on the next recomposition. The form has code, name, description, a team-size slider and a
 * create button. The button is enabled only while no create is running and both code and name are
 * non-blank, so a code of "   " keeps it disabled. Pressing it calls viewModel.create().
 */
package app.toolkit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.presentation.screens.toolkits.ToolKitCreateViewModel
import kotlin.math.roundToInt

@Composable
fun ToolKitCreateScreenContent(
    padding:        PaddingValues,
    viewModel:      ToolKitCreateViewModel,
    uiState:        State<ToolKitCreateUiState>
) {
    // The state is read once per recomposition, so every control in this pass shows the same
    // snapshot.
    val state = uiState.value

    // The outer padding keeps the content clear of the scaffold's bars. The inner 16dp pads the
    // scrolling content, and spacedBy puts 16dp between the children.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The field holds no text of its own: it shows only what setCode has put into state.
        OutlinedTextField(
            value           = state.code,
            onValueChange   = viewModel::setCode,
            modifier        = Modifier.fillMaxWidth(),
            label           = { Text("Код") },
            placeholder     = { Text("Например, TK-01") },
            singleLine      = true
        )

        OutlinedTextField(
            value           = state.name,
            onValueChange   = viewModel::setName,
            modifier        = Modifier.fillMaxWidth(),
            label           = { Text("Название") },
            placeholder     = { Text("Название шаблона") },
            singleLine      = true
        )

        // Unlike code and name, the description has no singleLine flag. It shows 2 to 4 lines and
        // accepts line breaks.
        OutlinedTextField(
            value           = state.description,
            onValueChange   = viewModel::setDescription,
            modifier        = Modifier.fillMaxWidth(),
            label           = { Text("Описание") },
            maxLines        = 4,
            minLines        = 2
        )

        // The card groups the team-size label, slider and range captions.
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp)) {
                // Размер команды
                Text(
                    text       = "Размер команды: ${state.teamSize}",
                    fontWeight = FontWeight.Medium,
                    style      = MaterialTheme.typography.titleMedium
                )

                // With the range 1..20 and 18 steps, the slider stops at 20 points one unit apart.
                // A drag value such as 7.4 is rounded by roundToInt to 7 before it reaches
                // setTeamSize.
                Slider(
                    value         = state.teamSize.toFloat(),
                    onValueChange = { viewModel.setTeamSize(it.roundToInt()) },
                    valueRange    = 1f..20f,
                    steps         = 18
                )

                // These captions are fixed text and must be changed by hand if valueRange changes.
                Row(
                    modifier              = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {

                    Text(
                        text  = "1",
                        style = MaterialTheme.typography.labelSmall
                    )

                    Text(
                        text  = "20",
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }

        // The spacer sits between two 16dp spacedBy gaps, which leaves 48dp between the card and
        // the button.
        Spacer(Modifier.height(16.dp))

        // Создать шаблон
        Button(
            onClick   = { viewModel.create() },
            modifier  = Modifier.fillMaxWidth().height(52.dp),
            enabled   = !state.creating && state.code.isNotBlank() && state.name.isNotBlank()
        ) { Text("Создать") }

        // This hint is static and does not depend on state.
        Text(
            "После создания откроется экран шаблона. Меню ⋮ → «Добавить позицию» — заполните состав. Например, для тележки на подоконники: ~25 инструментов + 10 расходников + 6 измерителей + 7 вспомогательных + 12 средств перемещения = 60 позиций.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
