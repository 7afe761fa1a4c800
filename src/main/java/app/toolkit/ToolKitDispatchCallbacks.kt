package app.toolkit

import androidx.navigation.NavOptionsBuilder
import com.talvitor.work.presentation.screens.toolkits.ToolKitDispatchViewModel
import kotlinx.coroutines.flow.update
import kotlin.math.roundToInt

// Mode 0 takes a slider value and sets the teams count; any other mode pops the back stack to the kit's screen.
internal class ToolKitDispatchCallbacks(
    private val viewModel: ToolKitDispatchViewModel,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // This throws ClassCastException unless p1 is a Float. roundToInt rounds to the nearest
                // whole number, and the clamp repeats the slider's 1..20 range.
                val count = (p1 as Float).roundToInt()
                viewModel.mutableUiState.update { it.copy(teamsCount = count.coerceIn(1, 20)) }
                // This runs after the update, so recalculate sees the new count.
                viewModel.recalculate()
            }
            else -> {
                val builder = p1 as NavOptionsBuilder
                builder.popUpTo("tool-kits/${viewModel.kitId}") { inclusive = true }
            }
        }
    }
}
