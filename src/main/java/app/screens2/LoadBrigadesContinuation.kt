/*
 * Refreshes the brigades and then the members of one brigade through repo, writing loading, errors
 * and results into state. After each suspending call, the load stops if r no longer equals
 * requestId.
 */
package app.screens2

import com.talvitor.work.presentation.screens.factory.SeniorWorkerViewModel

internal suspend fun SeniorWorkerViewModel.loadBrigades(r: Int) {
    state.value = state.value.copy(loading = true, error = null)
    val brigadesRes = repo.getBrigades()
    // A newer load has started meanwhile; its result wins.
    if (r != requestId) return
    if (brigadesRes.isFailure) {
        state.value = state.value.copy(
            loading = false,
            error = "Не удалось обновить бригады. Проверьте подключение и повторите попытку."
        )
        return
    }
    val brigades = brigadesRes.getOrThrow()
    // Keeps the current selection if it is still listed, and otherwise falls back to the first
    // brigade. An empty list gives null, so no members are requested.
    val effectiveBrigadeId = brigades.find { it.id == state.value.selectedBrigadeId }?.id ?: brigades.firstOrNull()?.id
    val membersRes = if (effectiveBrigadeId != null) repo.getMembers(effectiveBrigadeId) else Result.success(emptyList())
    if (r != requestId) return
    val membersF = membersRes.isFailure
    val members = membersRes.getOrNull()
    // On failure keep the old members only if they belong to the same brigade.
    val membersForState = members ?: (if (state.value.selectedBrigadeId == effectiveBrigadeId) {
        state.value.members
    } else {
        emptyList()
    })
    state.value = state.value.copy(
        selectedBrigadeId = effectiveBrigadeId,
        brigades = brigades,
        members = membersForState,
        error = if (membersF) "Не удалось обновить состав бригады. Повторите попытку." else null,
        loading = false
    )
}
