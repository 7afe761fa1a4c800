/*
 * Saves the chosen role through the repository while the view model's loading flag is raised, logs
 * the outcome, then emits AnalysisState to the events flow and clears the flag. A failed update
 * comes back inside the result rather than as a throw, so it is only logged and the same event is
 * emitted either way.
 */
package ui.roleselect

import android.util.Log
import app.work.repository.ObjectSyncService
import com.talvitor.work.data.models.User
import com.talvitor.work.data.models.UserRole
import com.talvitor.work.presentation.screens.role.RoleSelectViewModel

class SaveRoleCoroutine(
    private val viewModel: RoleSelectViewModel,
    private val role: UserRole,
) {

    suspend operator fun invoke() {
        val mutableLoading = viewModel.mutableLoading

        mutableLoading.value = true

        val userRepository =
            viewModel.userRepository

        // Try to save role to server
        val result =
            (userRepository as ObjectSyncService).updateRole(role)

        if (result.isSuccess) {
            // On success the result holds a User, and that user's role is what gets logged.
            val user: User = result.getOrNull() as User
            val str = "Role saved to server: " + user.role
            Log.d("RoleSelectVM", str)
        }

        val errorOrNull = result.exceptionOrNull()

        if (errorOrNull != null) {
            val str = "Failed to save role to server, saved locally: "
            Log.w("RoleSelectVM", str + errorOrNull.message)
        }

        val mutableEvents = viewModel.mutableEvents
        val item =
            AnalysisState

        // Emitted on both success and failure, and loading is cleared only after emit returns.
        mutableEvents.emit(item)

        val loadingFlow =
            viewModel.mutableLoading

        loadingFlow.value = false
    }
}
