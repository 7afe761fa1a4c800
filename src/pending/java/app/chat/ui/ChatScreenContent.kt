/*
 * Lays out the chat screen as a column with a message area above an input bar. The message area
 * shows one of three views, chosen from the current uiState snapshot. The input bar gets the same
 * state fields plus callback objects that each carry the view model and a fixed action code. As a
 * result, every user action goes back into InstallerChatViewModel rather than into local state.
 * listState comes from the caller, so the caller owns the scroll position.
 */
package app.chat.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation2.FilePickerLambda
import app.shared.actions.SharedActionLambda
import app.wallet.ui.DispatchLambda
import com.talvitor.work.presentation.screens.chat.InstallerChatViewModel

/**
 * Everything the composable needs is held in constructor fields, so invoke takes only the padding.
 * inputState, context and filePicker are only passed on to the callback objects.
 */
internal class ChatScreenContent(private val listState: LazyListState, private val uiState: State<ChatUiState>, private val viewModel: InstallerChatViewModel, private val inputState: MutableState<String?>, private val context: Context, private val filePicker: ManagedActivityResultLauncher<String, Uri?>) {

    /**
     * The enclosing padding is applied to the whole column, so both the message area and the input
     * bar sit inside it.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues): Unit =
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // weight(1f) gives the message area all the height the input bar leaves free, which
            // keeps the bar at the bottom of the screen.
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                // Reading uiState.value here subscribes this scope to the state, so the branch is
                // chosen again on every update.
                val s = uiState.value
                when {
                    // The spinner only shows while nothing has been loaded yet. For example,
                    // isLoading true with 20 messages falls through to the list, so later loads
                    // never hide messages already on screen.
                    s.isLoading && s.messages.isEmpty() -> Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) { CircularProgressIndicator() }

                    // This branch is reached when isLoading is false and there are no messages. It
                    // shows a centred two-line notice with an 8 dp gap between the lines.
                    s.messages.isEmpty() -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(
                                text = "Нет сообщений",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyLarge
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            Text(
                                text = "Начните диалог с поддержкой",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }

                    else -> LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                        contentPadding = PaddingValues(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        ),
                        reverseLayout = false,
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        content = SharedActionLambda(
                            uiState = uiState,
                            viewModel = viewModel,
                            inputState = inputState,
                            action = 21
                        )
                    )
                }
            }
            // The input bar reads its fields straight from uiState.value. Typed text goes through
            // ChatInputLambda kind 0. Photo removal and the start, stop and cancel voice controls
            // use ChatActionLambda codes 1, 2, 3 and 4, where code 4 falls into the catch-all
            // cancel branch. New handler objects are created on each recomposition.
            ChatInputBar(
                messageText = uiState.value.messageText, onMessageTextChange = ChatInputLambda(viewModel = viewModel, kind = 0),
                onSendMessage = DispatchLambda(context = context, viewModel = viewModel, action = 13),
                onAttachPhoto = FilePickerLambda(filePicker = filePicker, action = 7),
                selectedPhotoUri = uiState.value.selectedPhotoUri, onRemoveSelectedPhoto = ChatActionLambda(viewModel = viewModel, action = 1),
                isSending = uiState.value.isSending, isUploadingPhoto = uiState.value.isUploadingPhoto, isRecordingVoice = uiState.value.isRecordingVoice,
                voiceRecordingDurationMs = uiState.value.voiceRecordingDurationMs, onStartVoiceRecording = ChatActionLambda(viewModel = viewModel, action = 2),
                onStopVoiceRecording = ChatActionLambda(viewModel = viewModel, action = 3), onCancelVoiceRecording = ChatActionLambda(viewModel = viewModel, action = 4)
            )
        }
}
