/*
 * Renders a one-line quantity hint for a transfer. Mode 0 says the quantity is the default and to
 * enter a smaller one; any other mode asks for the actual count if it is less.
 */
package app.tools.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto

class QuantityHintText(
    private val dto: ToolTransferDto,
    private val mode: Int
) {
    @Composable
    fun invoke() {
        when(mode) {
            0 -> Text("По умолчанию ${dto.quantity} — впишите если меньше")
            else -> Text("Если меньше ${dto.quantity} — впишите факт")
        }
    }
}
