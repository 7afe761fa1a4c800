/*
 * Shows a padded column with a label and the transfer's reject reason, exposed as a Function3 over
 * ColumnScope, Composer and flags. invoke casts the stored composable lambda to that shape and
 * forwards all three arguments as given.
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
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto
import kotlin.jvm.functions.Function3

class RejectReasonCard(private val dto: ToolTransferDto) : Function3<ColumnScope, Composer, Int, Unit> {
    private val content: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.padding(16.dp)) {
            Text("Причина отказа", style = MaterialTheme.typography.labelMedium)
            Spacer(modifier = Modifier.height(4.dp))
            // When rejectReason is null, the label still appears above empty text.
            Text(dto.rejectReason ?: "", style = MaterialTheme.typography.bodyMedium)
        }
    }

    override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
        // This cast works only while the content lambda takes the Composer and flags after its
        // ColumnScope receiver.
        @Suppress("UNCHECKED_CAST")
        (content as Function3<ColumnScope, Composer, Int, Unit>).invoke(scope, composer, flags)
    }
}
