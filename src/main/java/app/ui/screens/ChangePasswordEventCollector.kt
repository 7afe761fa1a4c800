package app.ui.screens

import androidx.navigation.NavController
import app.lambda.ChatRepository
import kotlinx.coroutines.flow.FlowCollector

/** Each confirmed change: its text is shown in the form's snackbar, then the screen closes. */
internal class ChangePasswordEventCollector(
    private val form: ChatRepository,
    private val repository: NavController,
) : FlowCollector<SuccessResult> {
    override suspend fun emit(value: SuccessResult) {
        form.showSnackbar(value.message)
        repository.popBackStack()
    }
}
