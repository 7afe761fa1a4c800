package app.instructions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** One instruction as its sheet shows it (InstructionsSheetContent): icon, title, description. */
typealias PhotoStatus = InstructionSection

/** Contents of the instruction sheet's buttons. */
object AskState {
    val dismissButtonContent: @Composable RowScope.() -> Unit = { Text("Понятно") }
}
