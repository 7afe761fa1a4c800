package com.talvitor.work.presentation.screens.installer.invite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.installer.ui.RedeemInviteUiState
import app.work.repository.InviteRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The installer joins a foreman's team with the foreman's invite code, typed or read from his QR. */
@HiltViewModel
class RedeemInviteViewModel @Inject constructor(
    private val inviteRepository: InviteRepository,
) : ViewModel() {
    val uiState = MutableStateFlow(RedeemInviteUiState())

    /** The typed code: letters and digits only, upper case, at most six. */
    fun setCode(value: String) {
        val code = value.filter { it.isLetterOrDigit() }.uppercase().take(CODE_LENGTH)
        uiState.value = uiState.value.copy(code = code, errorMessage = null)
    }

    /** A code read from the foreman's QR is redeemed at once. */
    fun onQrScanned(text: String) {
        setCode(text.trim())
        redeem()
    }

    /** The QR could not be read from the picture. */
    fun onQrNotFound() {
        uiState.value = uiState.value.copy(errorMessage = "QR-код не распознан, попробуйте ещё раз")
    }

    fun redeem() {
        val state = uiState.value
        if (state.isLoading || state.isSuccess) return
        if (state.code.length != CODE_LENGTH) {
            uiState.value = state.copy(errorMessage = "Код состоит из 6 символов")
            return
        }
        uiState.value = state.copy(isLoading = true, errorMessage = null)
        viewModelScope.launch {
            inviteRepository.redeemInvite(state.code)
                .onSuccess { reply ->
                    uiState.value = if (reply.success) {
                        val message = reply.message
                            ?: reply.foremanName?.let { "Вы в команде бригадира $it" }
                            ?: "Вы присоединились к команде"
                        uiState.value.copy(isLoading = false, isSuccess = true, successMessage = message)
                    } else {
                        uiState.value.copy(isLoading = false, errorMessage = reply.message ?: "Код не подошёл")
                    }
                }
                .onFailure { uiState.value = uiState.value.copy(isLoading = false, errorMessage = it.message ?: "Не удалось присоединиться") }
        }
    }

    private companion object {
        const val CODE_LENGTH = 6
    }
}
