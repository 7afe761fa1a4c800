/*
 * Draws the tool-selection row of an issue form: a small label above a line that either prompts
 * for tools or shows the selected count against 40, with an add icon at the right. The count is
 * the size of selectedTools in the shared ToolIssueState. It is read during composition, so any
 * change to the selection redraws the text, color and weight together.
 */
package app.tools.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.tools.ui.AddIcons

class InstrumentsCardContent(
  private val selectionState: MutableState<ToolIssueState>,
) {
  @Composable
  fun ColumnScope.Content() {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // weight(1f) lets the label column take the remaining width, so the icon stays at the right
      // end.
      Column(
        modifier = Modifier.weight(1f),
      ) {
        Text(
          text = "Инструменты",
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          style = MaterialTheme.typography.labelMedium,
        )
        Spacer(Modifier.height(4.dp))
        // One value drives all three choices below, and zero is the only case that shows the
        // prompt.
        val selectedCount = selectionState.value.selectedTools.size
        // The "/40" is fixed text: 3 selected reads "Выбрано: 3/40".
        Text(
          text = if (selectedCount == 0) {
            "Выберите инструменты"
          } else {
            "Выбрано: $selectedCount/40"
          },
          color = if (selectedCount > 0) {
            MaterialTheme.colorScheme.primary
          } else {
            MaterialTheme.colorScheme.onSurface
          },
          fontWeight = if (selectedCount > 0) FontWeight.D else FontWeight.A,
          style = MaterialTheme.typography.bodyLarge,
        )
      }
      // Decorative icon with no content description, so accessibility services skip it.
      Icon(
        imageVector = AddIcons.icon(),
        contentDescription = null,
      )
    }
  }
}
