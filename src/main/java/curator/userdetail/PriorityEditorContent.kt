/*
 * Renders an editing form that writes straight back into three caller-owned MutableState holders:
 * a single-line title field, a multi-line description field and a row of filter chips that set the
 * priority. The form keeps no state of its own, so each keystroke or chip tap replaces the held
 * value, and the change in that value recomposes this content. Priority is kept as one of the
 * plain strings "low", "medium" or "high", and the caller must read it in that form.
 */
package curator.userdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lambda.AppTheme

/**
 * Контент редактора приоритетов
 */
@Composable
internal fun PriorityEditorContent(
    title: MutableState<String>,
    description: MutableState<String>,
    priorityLevel: MutableState<String>
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        OutlinedTextField(
            value = title.value,
            onValueChange = { title.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = MessageItem.titleLabel,
            singleLine = true
        )
        // minLines = 3 makes the description start three lines tall, and since singleLine is not
        // set it grows as text is added.
        OutlinedTextField(
            value = description.value,
            onValueChange = { description.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = MessageItem.descriptionLabel,
            minLines = 3
        )
        Text(
            text = "Приоритет",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium
        )
        // The chips act as a single-choice group: a chip shows as selected only while
        // priorityLevel equals its own string, so any other stored value leaves none selected, and
        // a tap simply overwrites the value.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(
                selected = priorityLevel.value == "low",
                onClick = { priorityLevel.value = "low" },
                label = MessageItem.lowPriorityLabel,
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = AppTheme.colors.lowPriority.copy(alpha = 0.2f)
                )
            )
            FilterChip(
                selected = priorityLevel.value == "medium",
                onClick = { priorityLevel.value = "medium" },
                label = MessageItem.mediumPriorityLabel,
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = AppTheme.colors.mediumPriority.copy(alpha = 0.2f)
                )
            )
            // High priority takes the theme's error colour instead of an AppTheme priority colour;
            // all three chips tint their selected container at 20% alpha.
            FilterChip(
                selected = priorityLevel.value == "high",
                onClick = { priorityLevel.value = "high" },
                label = MessageItem.highPriorityLabel,
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = MaterialTheme.colorScheme.error.copy(alpha = 0.2f)
                )
            )
        }
    }
}
