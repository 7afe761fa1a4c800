package app.ui.buttons

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.components.TriageBadgesViewModel
import kotlinx.coroutines.launch

/** Ставит тикет в очередь и запрашивает его триаж.
 *  Сигналы по уже загруженному, загружаемому или проваленному тикету игнорируются. */
fun TriageBadgesViewModel.markTicketLoading(ticketId: String) {
    if (ticketId in mutableState.value) return
    if (pendingIds.contains(ticketId) || dismissedIds.contains(ticketId)) return
    // Added before launching, so a repeat call during the fetch returns at the check above.
    pendingIds.add(ticketId)
    viewModelScope.launch { fetchTriage(this@markTicketLoading, ticketId) }
}
