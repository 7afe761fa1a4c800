/*
 * Wraps a curator user detail view model and a user id as a two-string callback that submits
 * feedback for a report, and also offers an error-coloured button. Calling it with a report id and
 * feedback text launches a coroutine in the view model's scope, so the submission runs outside the
 * composition.
 */
package curator.userdetail

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.curator.userdetail.CuratorUserDetailViewModel
import kotlinx.coroutines.launch
import shared.ScreenActionLambda

/** Draws an error-coloured button, or submits feedback `{ reportId, feedback -> ... }` for a report */
internal class ReportFeedbackLambda(
    private val viewModel: CuratorUserDetailViewModel,
    private val userId: String,
    private val variant: Int
) : (String, String) -> Unit {

    @Composable
    fun Content() {
        // The button's click goes to a ScreenActionLambda built from 24, the view model and the
        // user id, not to this class's invoke.
        Button(
            onClick = ScreenActionLambda(24, viewModel, userId),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.error
            ),
            content = MessageItem.buttonContent
        )
    }
    
        override fun invoke(reportId: String, 
        feedback: String
    )
 {
            viewModel.viewModelScope.launch {
                viewModel.submitReportFeedback(userId, reportId, feedback)
            }
    }
}
