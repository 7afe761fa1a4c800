/*
 * Renders a label and resource id as SectionHeader when variant is 0, and as StatusChip for every
 * other variant value.
 */
package app.toolkit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

class ToolKitLabelContent(
    private val label: String,
    private val resId: Int,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> SectionHeader(label, resId)
            else -> StatusChip(label, resId)
        }
    }
}
