/*
 * Requests triage for one ticket from the view model's repository, with a single retry. A success
 * stores priority and category in two maps keyed by ticket id, and a failure adds the id to
 * dismissedIds.
 */
package app.ui.buttons

import android.util.Log
import com.talvitor.work.data.models.TriageTicketResponse
import com.talvitor.work.presentation.components.TriageBadgesViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun fetchTriage(vm: TriageBadgesViewModel, ticketId: String) {
    // Одна повторная попытка через 1,5 с после неудачного запроса.
    var result: Result<TriageTicketResponse> = vm.aiRepository.getTriage(ticketId)
    if (result.isFailure) {
        delay(1500)
        result = vm.aiRepository.getTriage(ticketId)
    }
    result
        .onSuccess { triage ->
            vm.mutableState.update { it + (ticketId to triage.priority) }
            vm.mutableCounts.update { it + (ticketId to triage.category) }
        }
        .onFailure { error ->
            // За текущую сессию на этот тикет больше не запрашиваем.
            vm.dismissedIds.add(ticketId)
            Log.w("TriageBadges", "triage failed for $ticketId: ${error.message}")
        }
    // Cleared on both outcomes, so the ticket no longer counts as in flight.
    vm.pendingIds.remove(ticketId)
}
