/*
 * Once per view model, loads a value from the token manager's repository into threadTitleState,
 * using an empty string when loading throws or returns null.
 */
package app.messenger.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.talvitor.work.presentation.screens.messenger.ThreadListViewModel

@Composable
private fun LoadThreadTitleCoroutine(viewModel: ThreadListViewModel) {
    LaunchedEffect(viewModel) {
        viewModel.threadTitleState.value = (try { viewModel.tokenManager.repository.load() } catch (e: Exception) {""} ?: "")
    }
}
