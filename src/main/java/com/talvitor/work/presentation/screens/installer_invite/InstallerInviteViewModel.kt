package com.talvitor.work.presentation.screens.installer_invite

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.work.repository.InviteRepository
import androidx.lifecycle.viewModelScope
import app.remote.dto.ForemanInviteResponse
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@HiltViewModel
class InstallerInviteViewModel @Inject constructor(
    private val teamRepository: InviteRepository
) : ViewModel() {
    private val _busy = MutableStateFlow(false)
    val busy: StateFlow<Boolean> = _busy.asStateFlow()

    private val _invite = MutableStateFlow<String?>(null)
    val invite: StateFlow<String?> = _invite.asStateFlow()

    private val _sent = MutableStateFlow(false)
    val sent: StateFlow<Boolean> = _sent.asStateFlow()

    /** Every invite the foreman made, newest first. */
    private val _invites = MutableStateFlow<List<ForemanInviteResponse>>(emptyList())
    val invites: StateFlow<List<ForemanInviteResponse>> = _invites.asStateFlow()

    /** A failure to show once. */
    val message = MutableStateFlow<String?>(null)

    /** The failure shown once, under the name the first-commit join step (ActionDispatcher 28) writes. */
    internal val mutableInvite get() = message

    /** Joins the team of invite [code]; a refused or failed code is shown through [message]. */
    internal suspend fun joinTeam(code: String) {
        teamRepository.redeemInvite(code)
            .onSuccess { reply -> if (!reply.success) message.value = reply.message ?: "Код не подошёл" }
            .onFailure { message.value = it.message ?: "Не удалось присоединиться" }
    }

    /** Loads and changes one at a time, so a load that started before a change cannot undo it. */
    private val turn = Mutex()

    init {
        load()
    }

    /** Reloads the invites; the code shown is the newest one still open. */
    fun load() {
        viewModelScope.launch {
            turn.withLock { teamRepository.listInvites()
                .onSuccess { list ->
                    _invites.value = list
                    _invite.value = list.firstOrNull { it.status == "active" }?.code
                }
                .onFailure { message.value = it.message ?: "Не удалось загрузить приглашения" } }
        }
    }

    /** Makes a new invite code; it is then shown as text and QR. */
    fun createInvite() {
        if (_busy.value) return
        _busy.value = true
        viewModelScope.launch {
            turn.withLock { teamRepository.createInvite()
                .onSuccess {
                    _invite.value = it.code
                    _sent.value = true
                    _invites.value = listOf(it) + _invites.value
                }
                .onFailure { message.value = it.message ?: "Не удалось создать приглашение" } }
            _busy.value = false
        }
    }

    /** Cancels the open invite [code]; it can no longer be redeemed. */
    fun cancelInvite(code: String) {
        viewModelScope.launch {
            turn.withLock { teamRepository.cancelInvite(code)
                .onSuccess { cancelled ->
                    _invites.value = _invites.value.map { if (it.code == cancelled.code) cancelled else it }
                    if (_invite.value == cancelled.code) _invite.value = _invites.value.firstOrNull { it.status == "active" }?.code
                }
                .onFailure { message.value = it.message ?: "Не удалось отменить приглашение" } }
        }
    }
}
