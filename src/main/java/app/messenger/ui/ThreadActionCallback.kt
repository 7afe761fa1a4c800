/*
 * Runs one no-argument UI action chosen by kind, casting owner, arg and target to the types that
 * branch expects, so a mismatched combination fails with a ClassCastException when invoked. Kinds
 * 0, 1 and 3 launch repository work in the owner's viewModelScope and update UI state at once, and
 * kind 2 toggles a support inbox category filter. Any other kind marks a notification read and
 * navigates from its extras.
 */
package app.messenger.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.notifications.MarkRead
import app.notifications.NotificationExtrasLookup
import app.remote.dto.NotificationDto
import app.tools.ui.ToolsUiHelpers
import com.talvitor.work.data.models.ContactDTO
import com.talvitor.work.data.models.TopicDTO
import com.talvitor.work.presentation.screens.messenger.SupportInboxViewModel
import com.talvitor.work.presentation.screens.messenger.ThreadListViewModel
import com.talvitor.work.presentation.screens.messenger.TopicsViewModel
import com.talvitor.work.presentation.screens.notifications.NotificationsViewModel
import kotlinx.coroutines.launch

/**
 * Обработчик действий экранов сообщений и уведомлений; ветка выбирается по `kind`,
 * `owner` — ViewModel экрана, `arg` и `target` — данные и получатель действия.
 */
class ThreadActionCallback(val owner: ViewModel, val arg: Any?, val target: Any?, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val vm = owner as TopicsViewModel
                val topic = arg as TopicDTO
                // The delete coroutine is launched, not awaited, so the target callback runs right
                // after it, before the deletion finishes.
                vm.viewModelScope.launch { TopicDeleteCoroutine(vm, topic).run() }
                // The general topic is passed as the literal "general" instead of its id.
                @Suppress("UNCHECKED_CAST")
                (target as (String, String) -> Unit)(vm.threadId, if (topic.isGeneral()) "general" else topic.id)
            }

            1 -> {
                val vm = owner as TopicsViewModel
                val topic = arg as TopicDTO
                vm.viewModelScope.launch { TopicUpdateContinuation(vm, topic).run() }
                // The selected-topic state is cleared immediately, without waiting for the update
                // coroutine.
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<TopicDTO?>).value = null
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val current = (target as State<SupportInboxUiState>).value.category
                // Picking the already selected category passes null, so a second tap clears the
                // filter; for example, current "hr" and picked "hr" selects null.
                val picked = arg as String?
                (owner as SupportInboxViewModel).selectCategory(if (current == picked) null else picked)
            }

            3 -> {
                val contact = arg as ContactDTO
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<ContactDTO?>).value = null
                val id = contact.id
                val vm = owner as ThreadListViewModel
                vm.viewModelScope.launch {
                    CreateGroupCoroutine(vm, id, null, null).run()
                }
            }

            else -> {
                val notification = arg as NotificationDto
                val id = notification.id
                val vm = owner as NotificationsViewModel
                val flow = vm.uiStateFlow
                val found = flow.value.items.find { it.id == id }
                // Only an unread item found in the current list is updated locally and sent to
                // MarkRead; an already read or absent notification skips both but still navigates.
                if (found != null && found.readAt == null) {
                    val cur = flow.value
                    // The unread count is clamped at zero, so 0 unread minus one stays 0 rather
                    // than -1.
                    val unread = (cur.unread - 1).let { if (it < 0) 0 else it }
                    flow.value = cur.copy(
                        items = cur.items.map { if (it.id == id) it.markAsRead() else it },
                        unread = unread,
                    )
                    vm.viewModelScope.launch { MarkRead(vm, id).run() }
                }
                // deep-link до указанного экрана.
                val nav = NotificationExtrasLookup(notification, 0)
                val tab = NotificationExtrasLookup(notification, 1)
                val role = vm.prefsManager.currentUser()?.role
                val route = ToolsUiHelpers.resolveNavRoute(nav, tab, role)
                // When no route resolves from the extras and role, nothing is navigated.
                if (route != null) (target as NavController).navigate(route)
            }
        }
    }
}
