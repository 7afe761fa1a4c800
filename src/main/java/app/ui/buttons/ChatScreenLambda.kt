/*
 * Renders one small piece of Compose UI, such as a label, icon, badge or title, chosen by
 * caseIndex from the value held in stateHolder. Each branch casts stateHolder.value to the type it
 * expects, so the creator must pair each index with a state of matching type; a mismatch throws
 * ClassCastException during composition. The value is read inside invoke, so the chosen content
 * recomposes when the State changes. Branches 7, 17, 18 and 19 treat the value as a composable
 * lambda and call it. Branch 28 delegates to renderChatToggle.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.teammember.MemberDetailState
import app.ui.curator.UserDetailUiState
import app.driver.ui.DriverDetailState
import app.installer.ui.RedeemInviteUiState
import app.messenger.ui.ConversationUiState
import app.messenger.ui.MessengerSettingsUiState
import app.messenger.ui.formatMessagesAndSize
import app.ui.objects.CuratorObjectsUiState
import app.installer.requesttool.RequestToolUiState
import app.ui.sections.ToolKitDetailState
import app.ui.sections.sectionTitles
import app.toolkit.ToolKitBatchUiState
import app.toolkit.ToolKitDetailUiState

// Shared composable content; caseIndex selects which body renders from the captured state.
class ChatScreenLambda(
    val stateHolder: State<Any?>,
    val caseIndex: Int,
) {
    /**
     * Picks icon and accessibility label from ConversationUiState.isMuted: when muted it shows
     * NotificationsOff with a label offering to turn notifications back on, otherwise the plain
     * bell with a label offering to mute the chat.
     */
    @Composable private fun renderChatToggle() {
        val muted = (stateHolder.value as ConversationUiState).isMuted
        val icon = if (muted) Icons.Filled.NotificationsOff else Icons.Filled.Notifications
        val label = if (muted) "Включить уведомления" else "Заглушить чат"
        Icon(
            imageVector = icon,
            contentDescription = label,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }

    /**
     * Dispatches on caseIndex; only the selected branch reads and casts the value, so each index
     * fixes the type that stateHolder must hold.
     */
    @Composable operator fun invoke() {
        when (caseIndex) {
            // Shows the batch count as white bold text, so an empty batches list renders "0".
            0 -> { val n = (stateHolder.value as ToolIssueState).batches.size; Text(
                text = n.toString(),
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                color = Color.White,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
            ) }
            // The whole State, not its value, is passed to renderCountBadge, so the badge reads
            // the current value itself.
            1 -> { BadgedBox(badge = { renderCountBadge(stateHolder) }, content = { renderIssuesIcon() }) }
            // The value is a bare Float passed to rotate, which takes degrees. The null
            // contentDescription leaves the icon out of accessibility announcements.
            2 -> { val angle = (stateHolder.value as Float); Icon(
                imageVector = Icons.Filled.Refresh,
                contentDescription = null,
                modifier = Modifier.size(13.dp).rotate(angle),
                tint = Color.White,
            ) }
            // A null title falls back to the fixed text "Ошибка".
            3 -> { val canon = (stateHolder.value as ToolKitDetailState).title ?: "Ошибка"; Text(
                text = canon,
            ) }
            // The state's index looks up sectionTitles directly; an index outside that list's
            // range throws IndexOutOfBoundsException.
            4 -> { val item = sectionTitles[(stateHolder.value as ToolKitDetailState).index]; Text(
                text = "«$item» — в разработке (Phase 3-5)",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            ) }
            // Falls back to "Партия" when either batch or its kitName is null; the title is kept
            // to one ellipsized line.
            5 -> { val title = (stateHolder.value as ToolKitBatchUiState).batch?.kitName ?: "Партия"; Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            ) }
            6 -> { val title = (stateHolder.value as ToolKitDetailUiState).kit?.name ?: "Загрузка..."; Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            ) }
            // isTraversalGroup makes accessibility services traverse the lambda's content as one
            // group.
            7 -> { Box(modifier = Modifier.semantics { isTraversalGroup = true }) { (stateHolder.value as @Composable () -> Unit)() } }
            8 -> { BadgedBox(badge = { renderCountBadge(stateHolder) }, content = { renderLoadingHint() }) }
            9 -> { BadgedBox(badge = { renderCountBadge(stateHolder) }, content = { renderCreateButton() }) }
            // The title falls back from fullName to phone and then to a fixed label, so a user
            // with only a phone shows the phone.
            10 -> { val title = (stateHolder.value as MemberDetailState).detail?.user?.fullName ?: (stateHolder.value as MemberDetailState).detail?.user?.phone ?: "Участник команды"; Text(
                text = title,
            ) }
            11 -> { BadgedBox(badge = { renderCountBadge(stateHolder) }, content = { renderRouteButton() }) }
            12 -> { BadgedBox(badge = { renderCountBadge(stateHolder) }, content = { renderRouteListButton() }) }
            13 -> { val total = (stateHolder.value as CuratorObjectsUiState).objects.size; Text(
                text = "Все ($total)",
            ) }
            // Counts use exact status string matches, so objects with any other status appear only
            // in the "Все" total; with statuses active, active, draft the tabs show 3, 2, 0 and 0.
            14 -> { val count = (stateHolder.value as CuratorObjectsUiState).objects.count { it.status == "active" }; Text(
                text = "Активные ($count)",
            ) }
            15 -> { val count = (stateHolder.value as CuratorObjectsUiState).objects.count { it.status == "completed" }; Text(
                text = "Завершённые ($count)",
            ) }
            16 -> { val count = (stateHolder.value as CuratorObjectsUiState).objects.count { it.status == "archived" }; Text(
                text = "Архив ($count)",
            ) }
            17 -> { (stateHolder.value as @Composable () -> Unit)() }
            18 -> { ContentContainer(modifier = Modifier.semantics { isTraversalGroup = true }, content = { (stateHolder.value as @Composable () -> Unit)() }) }
            19 -> { (stateHolder.value as @Composable () -> Unit)() }
            20 -> { val title = (stateHolder.value as UserDetailUiState).user?.displayName ?: "Загрузка..."; Text(
                text = title,
            ) }
            // Any count above zero is read out in the label, for example 5 gives "Уведомления,
            // непрочитанных 5"; zero or less gives the plain label.
            21 -> { val count = stateHolder.value as Int; val label = if (count > 0) "Уведомления, непрочитанных $count" else "Уведомления"; Icon(
                imageVector = Icons.Filled.Notifications,
                contentDescription = label,
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            ) }
            // When errorMessage is set, it replaces the six-character hint and is drawn in the
            // error color.
            22 -> { val errorMsg = (stateHolder.value as RedeemInviteUiState).errorMessage; if (errorMsg != null) Text(text = errorMsg, color = MaterialTheme.colorScheme.error) else Text(text = "Код состоит из 6 символов") }
            // Unlike 22, nothing is rendered when errorMessage is null.
            23 -> { val errorMsg = (stateHolder.value as RequestToolUiState).errorMessage; if (errorMsg != null) Text(text = errorMsg, color = MaterialTheme.colorScheme.error) }
            24 -> { val name = (stateHolder.value as DriverDetailState).detail?.driver?.name ?: "Водитель"; Text(
                text = name,
            ) }
            // Only the list's size is used, so the element type is never checked.
            25 -> { val total = (stateHolder.value as List<*>).size; Text(
                text = "Водители · $total",
            ) }
            // A null aiSummary still composes a Text, with empty content.
            26 -> { Text(text = (stateHolder.value as ConversationUiState).aiSummary ?: "") }
            // While the summary is loading, a small spinner takes the icon's place; otherwise the
            // AutoAwesome icon is shown.
            27 -> { if ((stateHolder.value as ConversationUiState).aiSummaryLoading) CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = MaterialTheme.colorScheme.primary,
                strokeWidth = 2.dp,
            ) else Icon(
                imageVector = Icons.Filled.AutoAwesome,
                contentDescription = "AI-сводка",
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            ) }
            // Kept in its own method; it reads the same ConversationUiState as branches 26 and 27.
            28 -> { renderChatToggle() }
            else -> { val mSettings = stateHolder.value as MessengerSettingsUiState; Text(
                text = "Локально сохранённые сообщения будут удалены (${formatMessagesAndSize(mSettings.cachedMessages, mSettings.cacheBytes)}). Переписка останется на сервере и подгрузится заново. Неотправленные сообщения не тронем.",
            ) }
        }
    }
}
