/*
 * Draws the sign-up screen body inside the scaffold padding it receives, reading the current form
 * state during composition and showing the fields for whichever step that state names. Because the
 * class implements a composable function type, an instance can be passed where a (PaddingValues)
 * -> Unit content lambda is expected, with uiState and viewModel held as constructor fields.
 * Notices and errors are placed above the step indicator, and the active step's field group is
 * placed below it.
 */
package app.signup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.talvitor.work.presentation.screens.auth.signup.SignUpViewModel

internal class SignUpScreenContent(
    private val uiState: State<WorkerFactoryComponent>,
    private val viewModel: SignUpViewModel,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // The outer Box fills the padded area and paints a top-to-bottom gradient from surface to
        // surfaceVariant at 30% alpha. TopCenter alignment keeps the width-capped column centered
        // on wide screens.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            MaterialTheme.colorScheme.surface,
                            MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f),
                        ),
                    ),
                ),
            contentAlignment = Alignment.TopCenter,
        ) {
            // Width is capped at 560dp and then filled, so narrow screens use their full width
            // while wider ones get a 560dp column. Vertical scrolling, together with the keyboard
            // and navigation-bar insets, keeps the fields reachable when those overlap the screen.
            Column(
                modifier = Modifier
                    .widthIn(max = 560.dp)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .imePadding()
                    .navigationBarsPadding()
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The restored-draft notice appears only on the Credentials step, where, as the
                // notice says, the password has to be typed again.
                if (uiState.value.draftRestored && uiState.value.step == PreviewFunctions.Credentials) {
                    Text(
                        text = "Черновик восстановлен. Введите пароль заново, чтобы продолжить.",
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Spacer(Modifier.height(12.dp))
                }
                uiState.value.error?.let { message ->
                    Text(
                        text = message,
                        color = MaterialTheme.colorScheme.error,
                    )
                }
                StepIndicator(current = uiState.value.step)
                Spacer(Modifier.height(24.dp))
                when (uiState.value.step) {
                    PreviewFunctions.Credentials -> CredentialsFields(uiState.value, viewModel)
                    PreviewFunctions.Name -> PersonalFields(uiState.value, viewModel)
                    PreviewFunctions.Role -> RoleSelection(uiState.value, viewModel)
                }
            }
        }
    }
}
