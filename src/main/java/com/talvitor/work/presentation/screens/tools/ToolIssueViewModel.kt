/*
 * Issues selected tools to an installer chosen from the team. On creation three coroutines start
 * side by side: loadTools, the team load that fills installers, and InstallerAutoFillAction
 * running against this view model. The form then collects the installer, photo and comment.
 * uploadPhotoAndIssue uploads the photo when there is one and passes its URL to issue, which
 * checks the form and issues each tool in turn. Failures on the issue path land in issueTitle, and
 * the team load failure lands in error.
 */
package com.talvitor.work.presentation.screens.tools

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.work.repository.RequestHandler
import app.work.repository.TeamRepository
import app.session.TokenManager
import app.tools.ui2.ToolIssueState
import app.tools.ui2.loadTools
import app.tools.ui2.InstallerAutoFillAction

@HiltViewModel
class ToolIssueViewModel @Inject constructor(
    val toolsRepository: RequestHandler,
    internal val tokenManager: TokenManager,
    private val teamRepository: TeamRepository,
) : ViewModel() {

    val _state = MutableStateFlow(
        ToolIssueState(
            false, emptyList(), null, emptyList(), "", "", null, false, null, null, false, emptyList(), false, false,
        ),
    )
    val state: StateFlow<ToolIssueState> = _state.asStateFlow()

    /** The state and the session as the first-commit steps reach them. */
    internal val _uiState get() = _state
    /**
     * userRepository returns the view model itself.
     */
    internal val userRepository get() = this

    init {
        viewModelScope.launch {
            loadTools()
        }
        viewModelScope.launch {
            // viewModelScope runs on the main thread, and no suspension falls between each read
            // and its write here. The other init coroutines therefore cannot slip a write in
            // between.
            _state.value = _state.value.copy(isLoadingInstallers = true)
            val team = teamRepository.getTeam()
            // On success error keeps its current value, so an error written earlier is not
            // cleared; on failure the team message replaces it.
            _state.value = _state.value.copy(isLoadingInstallers = false, installers = team.getOrDefault(emptyList()),
                error = team.exceptionOrNull()?.let { it.message ?: "Не удалось загрузить бригаду" } ?: _state.value.error)
        }
        viewModelScope.launch {
            InstallerAutoFillAction(this@ToolIssueViewModel)()
        }
    }

    fun setInstallerId(installerId: String) {
        _state.value = _state.value.copy(installerId = installerId)
    }

    fun setPhotoUri(uri: Uri?) {
        _state.value = _state.value.copy(photoUri = uri)
    }

    fun setComment(comment: String) {
        _state.value = _state.value.copy(comment = comment)
    }

    /** Sends the photo taken (when there is one) and issues the tools with it and [comment]; a failed upload shows its error and issues nothing. */
    fun uploadPhotoAndIssue(comment: String) {
        setComment(comment)
        // Uri.path is null for a URI with no path part, and then the tools are issued with no
        // photo.
        val path = _state.value.photoUri?.path
        if (path == null) return issue()
        _state.value = _state.value.copy(isUploadingPhoto = true)
        viewModelScope.launch {
            val url = toolsRepository.uploadPhoto(java.io.File(path))
            val failure = url.exceptionOrNull()
            // A failed upload leaves photoUri as it was, so calling again retries the upload.
            _state.value = _state.value.copy(isUploadingPhoto = false,
                issueTitle = failure?.let { it.message ?: "Не удалось загрузить фото" } ?: _state.value.issueTitle)
            if (failure == null) issue(url.getOrNull())
        }
    }

    /** Issues every chosen tool to the chosen installer; success ends the form. */
    fun issue(photoUrl: String? = null) {
        val current = _state.value
        if (current.selectedTools.isEmpty()) {
            // These checks write issueTitle, the same field that carries upload and issue
            // failures.
            _state.value = current.copy(issueTitle = "Выберите инструменты")
            return
        }
        if (current.installerId.isBlank()) {
            _state.value = current.copy(issueTitle = "Укажите монтажника")
            return
        }
        _state.value = current.copy(isSubmitting = true, issueTitle = null)
        viewModelScope.launch {
            val comment = current.comment.takeIf { it.isNotBlank() }
            // map calls issueTool for every tool in order, even after one fails. For example, with
            // three tools where the second fails, all three are sent, the second tool's message is
            // shown and success stays false.
            val failure = current.selectedTools.map { toolsRepository.issueTool(it.id, current.installerId, comment, photoUrl) }
                .firstNotNullOfOrNull { it.exceptionOrNull() }
            _state.value = _state.value.copy(
                isSubmitting = false,
                success = failure == null,
                issueTitle = failure?.let { it.message ?: "Не удалось выдать инструмент" },
            )
        }
    }
}
