/*
 * Drives the curator's page for one user: loading the profile, role history and photos, and
 * running role changes, password resets, deletion and report feedback. Everything lives in one
 * state flow. This view model writes it, and so do step classes that receive this view model and
 * reach the flow through the state alias. mutableUiState is a second flow built from SerialUtils.
 * Actions that change the server set isPending while they run, then end with either successMessage
 * or error, and clearMessage wipes both.
 */
package com.talvitor.work.presentation.screens.curator.userdetail

import app.work.repository.CuratorRepository2
import curator.userdetail.CuratorUserDetailState
import curator.userdetail.DeleteUserAction
import curator.userdetail.LoadRoleHistoryAction
import curator.userdetail.SerialUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class CuratorUserDetailViewModel @Inject constructor(
    internal val curatorRepository: CuratorRepository2
) : ViewModel() {

    private val _state = MutableStateFlow(
        CuratorUserDetailState(
            false, null, null, false, false, false, null, false, false, null,
            emptyList(), false, emptyList(), false, emptyList(), false
        )
    )
    val uiState = _state.asStateFlow()

    /** The state by the name the screen's first-commit steps (curator/userdetail) write it. */
    internal val state: MutableStateFlow<CuratorUserDetailState> get() = _state

    /** The page's one-shot snackbar notice (curator.userdetail.UserDetailRefresher). */
    internal val mutableUiState = MutableStateFlow(SerialUtils())


    fun clearFlag() {
        _state.update { it.copy(isFlagged = false) }
    }

    fun setFlag() {
        _state.update { it.copy(isFlagged = true) }
    }

    /** Loads the user's profile, role history and photos. */
    fun load(userId: String) {
        // Only the error is cleared here. A successMessage from an earlier action stays until
        // clearMessage.
        _state.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            curatorRepository.getUserDetail(userId)
                .onSuccess { user -> _state.update { it.copy(isLoading = false, userDetail = user) } }
                .onFailure { e -> _state.update { it.copy(isLoading = false, error = e.message ?: "Ошибка загрузки") } }
            // LoadRoleHistoryAction is built with this view model and the user id once the profile
            // request ends, whatever that request's result was.
            LoadRoleHistoryAction(this@CuratorUserDetailViewModel, userId)
            // Photos are fetched for all users and then filtered to this one. hasPhotos is true
            // only if at least one photo matches. A failed fetch leaves the earlier photos in
            // place.
            curatorRepository.fetchPhotos("all")
                .onSuccess { all -> val mine = all.filter { p -> p.userId == userId }; _state.update { it.copy(photos = mine, hasPhotos = mine.isNotEmpty()) } }
        }
    }

    fun showRoleDialog(show: Boolean) = _state.update { it.copy(showRoleDialog = show) }

    fun showPasswordDialog(show: Boolean) = _state.update { it.copy(showPasswordDialog = show) }

    fun showDeleteDialog(show: Boolean) = _state.update { it.copy(showDeleteDialog = show) }

    fun clearMessage() = _state.update { it.copy(successMessage = null, error = null) }

    fun changeRole(userId: String, role: String) {
        // The dialog closes before the request is sent, so a failed change shows only the error.
        _state.update { it.copy(showRoleDialog = false, isPending = true) }
        viewModelScope.launch {
            // On success, load runs again so the profile and role history show the new role.
            curatorRepository.changeUserRole(userId, role)
                .onSuccess { r -> _state.update { it.copy(isPending = false, successMessage = r.message ?: "Роль изменена") }; load(userId) }
                .onFailure { e -> _state.update { it.copy(isPending = false, error = e.message ?: "Ошибка смены роли") } }
        }
    }

    fun setPassword(userId: String, password: String) {
        _state.update { it.copy(showPasswordDialog = false, isPending = true) }
        viewModelScope.launch {
            // Unlike changeRole, nothing is reloaded after the password is set.
            curatorRepository.setUserPassword(userId, password)
                .onSuccess { _state.update { it.copy(isPending = false, successMessage = "Пароль установлен") } }
                .onFailure { e -> _state.update { it.copy(isPending = false, error = e.message ?: "Ошибка установки пароля") } }
        }
    }

    fun deleteUser(userId: String) {
        viewModelScope.launch { DeleteUserAction(this@CuratorUserDetailViewModel, userId) }
    }

    /** Sends the curator's [feedback] on report [reportId] of user [userId]. */
    suspend fun submitReportFeedback(userId: String, reportId: String, feedback: String) {
        // This suspend call sets no pending flag. It runs in the caller's scope and ends only in a
        // message or an error.
        curatorRepository.submitReportFeedback(userId, reportId, feedback)
            .onSuccess { _state.update { it.copy(successMessage = "Отзыв отправлен") } }
            .onFailure { e -> _state.update { it.copy(error = e.message ?: "Ошибка отправки отзыва") } }
    }
}
