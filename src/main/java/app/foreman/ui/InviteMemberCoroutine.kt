/*
 * Calls teamRepository.invite with the phone and a note that becomes null when blank. It reports
 * success with the result's started value, or failure with 0, and sets isLoading around the call.
 */
package app.foreman.ui

import com.talvitor.work.presentation.screens.foreman.ForemanViewModel

/** Sets a downtime through the team repository and reports the outcome. */
suspend fun ForemanViewModel.inviteMember(
    phone: String,
    note: String?,
    onResult: (ok: Boolean, id: Int) -> Unit,
) {
    isLoading.value = true
    val result = teamRepository.invite(phone, note?.ifBlank { null })
    result.onSuccess { dto ->
        onResult(true, dto.started)
    }.onFailure { e ->
        errorMessage.value = e.message ?: "Не удалось поставить простой"
        onResult(false, 0)
    }
    isLoading.value = false
}
