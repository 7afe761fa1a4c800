/*
 * Draws a one-line warning banner: a small warning icon followed by the given text. Both take the
 * theme's onErrorContainer colour, and the text is set once per instance.
 */
package app.analytics.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tools.ui.ToolsUiHelpers

class HeaderTextLambda(private val text: String) {
    /**
     * The lambda is built once when the instance is created and captures text, so showing
     * different text needs a new HeaderTextLambda.
     */
    val content: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The description is null, so accessibility services read only the text beside the
            // icon.
            Icon(
                imageVector = ToolsUiHelpers.getWarningAmberIcon(),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.onErrorContainer
            )
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onErrorContainer,
                fontSize = 12.sp
            )
        }
    }
}
