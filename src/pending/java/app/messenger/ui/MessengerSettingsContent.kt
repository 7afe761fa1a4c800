/*
 * Lays out the messenger settings screen as a scrolling column of four titled sections: chat
 * background, privacy, messenger notifications and other settings. Each section body is its own
 * content object, built from the state holders, view model, coroutine scope and context passed in
 * here, so this class only wires them together. A settings snapshot read on each call decides
 * whether an offline notice with an action button is added below the sections.
 */
package app.messenger.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tools.ui.ErrorScreen
import com.talvitor.work.presentation.screens.messenger.MessengerSettingsViewModel
import kotlinx.coroutines.CoroutineScope

internal class MessengerSettingsContent(
    private val conversationState: MutableState<ConversationUiState>,
    private val navigator: AskError,
    private val onPrivacyClick: () -> Unit,
    private val settingsState: State<MessengerSettingsUiState>,
    private val viewModel: MessengerSettingsViewModel,
    private val scope: CoroutineScope,
    private val context: Context,
    private val pendingState: MutableState<NotificationEnablePrompt?>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // Reading the state value during composition subscribes this content to settings changes,
        // so the offline notice appears or disappears when the screen recomposes.
        val settings = settingsState.value
        // The scaffold padding is applied outside the scroll. The 28 dp bottom gap is added after
        // verticalScroll, so it belongs to the scrolled content and shows only at the end of the
        // list.
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(bottom = 28.dp)) {
            MessengerSettingsComponents.SectionHeader(title = "Фон чата", content = SettingsCardContent(conversationState = conversationState, navigator = navigator))
            MessengerSettingsComponents.SectionHeader(title = "Приватность", content = SettingsCardContent2(onPrivacyClick = onPrivacyClick, settingsState = settingsState, viewModel = viewModel))
            // The notifications section reuses ScreenContentLambda with kind 13 and passes the
            // view model under the parameter named conversationState.
            MessengerSettingsComponents.SectionHeader(title = "Уведомления мессенджера", content = ScreenContentLambda(13, conversationState = viewModel, settingsState = settingsState))
            // Of the four sections, only this one receives the scope, the context and the pending
            // notification prompt state.
            MessengerSettingsComponents.SectionHeader(title = "Прочее", content = SettingsCardContent3(navigator = navigator, viewModel = viewModel, scope = scope, context = context, settingsState = settingsState, pendingState = pendingState))
            // Notice shown while the settings could not be loaded from the server
            if (!settings.isLoading && !settings.serverAvailable) {
                Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(imageVector = ErrorScreen.offlineIcon(), contentDescription = null, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.s)
                    Spacer(Modifier.width(8.dp))
                    // weight(1f) gives the text whatever space is left between the icon and the
                    // button, so a long message wraps instead of pushing the button out of the
                    // row.
                    Text("Приватность и уведомления недоступны без связи", Modifier.weight(1f), color = MaterialTheme.colorScheme.s, fontSize = 12.5.sp)
                    // The button runs action kind 2 of SettingsActionLambda on the view model, and
                    // its label comes from the shared offlineButtonContent.
                    Button(onClick = SettingsActionLambda(viewModel, 2), content = SettingsButtonContents.offlineButtonContent)
                }
            }
        }
    }
}
