/*
 * Draws the add icon, tinted by whether both the name and amount fields hold non-blank text, and
 * handles an add request's result by clearing the in-progress flag and storing any error.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * Serves as a (Boolean, String) callback that writes only to the two states passed in, so the
 * caller owns and reads them.
 */
internal class WalletAddResultHandler(private val addingState: MutableState<Boolean>, private val errorState: MutableState<String?>) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, error: String) {
        // The flag is cleared on success and failure alike, so the button leaves its busy state
        // either way.
        addingState.value = false
        if (!success) {
            errorState.value = error
        }
    }
}

@Composable
internal fun WalletAddButtonContent(nameState: MutableState<String>, amountState: MutableState<String>, kind: Int) {
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = "Добавить",
        modifier = Modifier.size(if (kind == 1) 16.dp else 18.dp),
        tint = if (!nameState.value.isBlank() && !amountState.value.isBlank()) {
            AppColors.enabledTint
        } else {
            MaterialTheme.colorScheme.outline
        }
    )
}

/** The add icon of the coordinator's small (32 dp) entry button. */
@Composable
internal fun WalletAddButtonContent(nameState: MutableState<String>, amountState: MutableState<String>) =
    WalletAddButtonContent(nameState, amountState, 1)
