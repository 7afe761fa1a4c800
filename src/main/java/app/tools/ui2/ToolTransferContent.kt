/*
 * Draws a label row from the given text. On step 0 only, when the hub state's `incoming` list is
 * non-empty, it adds a 6 dp gap and an error-coloured badge whose content is `ScreenContentLambda`
 * built from the same state and 23.
 */
package app.tools.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ToolTransferContent(
    private val text: String,
    private val step: Int,
    private val selection: MutableState<app.tools.ui2.ToolTransferHubState>
) {
    @Composable
    fun invoke() {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = text)
                // Reading `selection.value` during composition makes the badge appear or vanish as
                // `incoming` changes.
                if (step == 0 && selection.value.incoming.isNotEmpty()) {
                    Spacer(modifier = Modifier.width(6.dp))
                    Badge(
                        containerColor = MaterialTheme.colorScheme.error
                    ) { ScreenContentLambda(selection, 23) }
                }
            }

    }
}
