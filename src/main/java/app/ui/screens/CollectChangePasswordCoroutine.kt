/*
 * Sends each event from the change-password view model's events flow to a
 * ChangePasswordEventCollector built from the given ChatRepository and NavController, suspending
 * while collection runs.
 */
package app.ui.screens

import androidx.navigation.NavController
import app.lambda.ChatRepository
import com.talvitor.work.presentation.screens.settings.ChangePasswordViewModel

suspend fun collectChangePassword(
    viewModel: ChangePasswordViewModel,
    form: ChatRepository,
    repository: NavController,
) {
    // Collecting a shared flow never completes normally
    viewModel.events.collect(
        ChangePasswordEventCollector(
            form = form,
            repository = repository,
        )
    )
}
