/*
 * Click handler that copies the access token or user id, read from state when clicked, to the
 * clipboard through the view model.
 */
package app.debug.settings

import androidx.compose.runtime.MutableState
import com.talvitor.work.presentation.screens.debug.DebugSettingsViewModel

internal class CopyTextAction(
    private val fieldIndex: Int,
    private val state: MutableState<DebugSettingsUiState>,
    private val model: DebugSettingsViewModel,
) : () -> Unit {
    override fun invoke() {
        // Any index other than 0 copies the user id; a null value is copied as an empty string.
        when (fieldIndex) {
            0 -> {
                val text = state.value.accessToken ?: ""
                model.copyToClipboard(text)
            }

            else -> {
                val text = state.value.userId ?: ""
                model.copyToClipboard(text)
            }
        }
    }
}
