/*
 * Provides two label overloads for choice cards. The first adds a radio button bound to a shared
 * MutableState<String>. A label counts as selected when the state equals its title, and clicking
 * it writes the title into the state. The second shows only the title, bold when the caller says
 * it is selected.
 */
package app.screens2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun TabLabelContent(title: String, selectedState: MutableState<String>) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Labels that share one state form a single-choice group, and labels with equal titles are
        // selected together.
        RadioButton(
            selected = (selectedState.value == title),
            onClick = remember(title) { { selectedState.value = title } },
            colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colorScheme.primary)
        )
        Spacer(Modifier.size(8.dp))
        Text(
            text = title,
            fontSize = 16.sp,
            fontWeight = if (selectedState.value == title) FontWeight.Bold else FontWeight.Normal
        )
    }
}

/** The label of a choice card: its [title], bold when [selected]. */
@Composable
fun TabLabelContent(title: String, selected: Boolean) {
    // Without a row, the padding goes straight onto the text.
    Text(
        text = title,
        modifier = Modifier.padding(16.dp),
        fontSize = 16.sp,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
    )
}
