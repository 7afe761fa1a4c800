/*
 * Draws the body of a card for a rejected tool return: a fixed heading, the rejection reason when
 * the transfer has one, then a note that the curator must sort it out.
 */
package app.tools.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto

class ReturnRejectCardContent(
    private val dto: ToolTransferDto
) {
    /**
     * Declared as a ColumnScope extension, so callers can only invoke it from inside a Column's
     * content lambda.
     */
    @Composable
    fun ColumnScope.Content() {
        Column(
            Modifier.padding(12.dp),
        ) {
            Text(
                "Возврат отклонён комплектатором",
                color = MaterialTheme.colorScheme.onErrorContainer,
                style = MaterialTheme.typography.titleSmall,
            )
            // A null, empty or whitespace-only reason is skipped, so the spacer follows the
            // heading directly.
            dto.returnRejectReason?.takeIf { it.isNotBlank() }?.let {
                Text(
                    it,
                    color = MaterialTheme.colorScheme.onErrorContainer,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Spacer(Modifier.height(8.dp))
            // Uses the theme's default text color, unlike the two lines above, which are tinted
            // with onErrorContainer.
            Text("Куратор должен разобрать ситуацию.", style = MaterialTheme.typography.bodySmall)
        }
    }
}
