/*
 * Draws the tool panel from the stored state and handlers: variants 0 to 2 call ToolPanelContent,
 * and any other value calls ToolPanelContentAlt.
 */
package app.tools.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ToolPanelLambda(
    private val state: ScreenState,
    private val handlers: j2.y_2,
    private val flags: Int,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            // Passes the stored flags on with the lowest bit set, and does not use the incoming
            // changed value.
            0, 1, 2 -> ToolPanelContent(state, handlers, composer, updateChangedFlags(flags or 1))
            else -> ToolPanelContentAlt(state, handlers, composer, updateChangedFlags(flags or 1))
        }
    }
}
