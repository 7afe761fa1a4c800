/*
 * Renders one small composable slot of the chat screens, picked by caseId: icons, text labels or
 * the top app bar. The companion keeps one prebuilt instance for each id from 0 to 8, so callers
 * share these instances instead of building their own. Ids without a branch, including 8, fall
 * through to the else text.
 */
package app.chat.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ChatContentSlots(private val caseId: Int) {
    /**
     * The opt-in is needed because Material3's TopAppBar, used in case 6, is marked experimental.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        when (caseId) {
            0 -> {
                androidx.compose.material3.Icon(
                    imageVector = app.ui.navigation.BackIcons.getArrowBackIcon(),
                    contentDescription = "Назад"
                )
            }
            1 -> {
                // Uses the same close icon and description as case 7, but it is fixed at 20 dp and
                // tinted with p0.u_2.f instead of the error color.
                androidx.compose.material3.Icon(
                    imageVector = app.ui.util.ComposeUiHelpers.getCloseIcon(),
                    contentDescription = "Удалить фото",
                    modifier = Modifier.size(20.dp),
                    tint = p0.u_2.f
                )
            }
            // Shows the same text as the else branch, so ids 2 and 8 look identical.
            2 -> androidx.compose.material3.Text("Введите сообщение...")
            3 -> androidx.compose.material3.Text("Чаты поддержки")
            4 -> {
                androidx.compose.material3.Icon(
                    imageVector = app.tools.ui.getRefreshIcon(),
                    contentDescription = "Обновить"
                )
            }
            5 -> androidx.compose.material3.Text(
                text = "Чат с поддержкой",
                style = androidx.compose.material3.MaterialTheme.typography.titleLarge
            )
            6 -> {
                // The bar title comes from ChatTopBarTitle.CONTENT. The container uses the primary
                // color, and the title and navigation icon use onPrimary for contrast.
                androidx.compose.material3.TopAppBar(
                    title = ChatTopBarTitle.CONTENT,
                    colors = androidx.compose.material3.TopAppBarDefaults.topAppBarColors(
                        containerColor = androidx.compose.material3.MaterialTheme.colorScheme.primary,
                        titleContentColor = androidx.compose.material3.MaterialTheme.colorScheme.onPrimary,
                        navigationIconContentColor = androidx.compose.material3.MaterialTheme.colorScheme.onPrimary
                    )
                )
            }
            7 -> {
                androidx.compose.material3.Icon(
                    imageVector = app.ui.util.ComposeUiHelpers.getCloseIcon(),
                    contentDescription = "Удалить фото",
                    tint = androidx.compose.material3.MaterialTheme.colorScheme.error
                )
            }
            else -> androidx.compose.material3.Text("Введите сообщение...")
        }
    }

    companion object {
        val BACK_BUTTON_CONTENT = ChatContentSlots(0)
        val DELETE_PHOTO_CONTENT = ChatContentSlots(1)
        val EMPTY_CHAT_CONTENT = ChatContentSlots(2)
        val SUPPORT_CHATS_CONTENT = ChatContentSlots(3)
        val UPDATE_CONTENT = ChatContentSlots(4)
        val SUPPORT_CHAT_CONTENT = ChatContentSlots(5)
        val SELECTED_PHOTO_CONTENT = ChatContentSlots(6)
        val DELETE_PHOTO_ICON_CONTENT = ChatContentSlots(7)
        /**
         * Id 8 has no branch of its own and shows the else text.
         */
        val SEND_MESSAGE_CONTENT = ChatContentSlots(8)
    }
}
