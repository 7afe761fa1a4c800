package app.tools.ui2

import android.util.Log

import com.talvitor.work.presentation.screens.tools.ToolIssueViewModel

/**
 * Installer self-issue prefill: when the current user's role is installer, fills in their own
 * user id as the installer id and marks the issue as a self-issue.
 */
internal class InstallerAutoFillAction(
    private val viewModel: ToolIssueViewModel,
) {
    suspend operator fun invoke() {
        val role = viewModel.userRepository.tokenManager.getUserRole()
        // The role match is exact and case-sensitive. Any other role leaves the form untouched.
        if (role != "installer") return
        // Without a stored user id, nothing is prefilled and isSelfIssue is not set.
        val currentUserId = viewModel.userRepository.tokenManager.getUserId() ?: return
        Log.d("ToolIssueViewModel", "Auto-filling installer_id for self-issue: $currentUserId")
        val state = viewModel._uiState
        state.value = state.value.copy(installerId = currentUserId, isSelfIssue = true)
    }
}
