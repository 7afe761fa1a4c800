/*
 * Builds a bottom bar composable that wraps SignUpBodyContent in an elevated surface, kept clear
 * of the navigation bar and keyboard and capped at 512 dp wide. Reading uiState.value inside the
 * lambda makes it recompose whenever the state changes.
 */
package app.signup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.presentation.screens.auth.signup.SignUpViewModel

internal fun buttonEnabled(
    uiState: State<UiState>,
    viewModel: SignUpViewModel
): @Composable () -> Unit = {
    // Only shown on the role step
    if (uiState.value.step == SignUpStep.Role) {
        Surface(tonalElevation = 3.dp) {
            // imePadding after navigationBarsPadding adds only the part of the keyboard inset
            // beyond the navigation bar, so the two insets don't stack.
            Box(
                modifier = Modifier.fillMaxWidth().navigationBarsPadding().imePadding().padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                // The width cap works with the outer Center alignment to keep content centred on
                // wide screens.
                Box(modifier = Modifier.widthIn(max = 512.dp)) {
                    SignUpBodyContent(uiState.value, viewModel)
                }
            }
        }
    }
}
