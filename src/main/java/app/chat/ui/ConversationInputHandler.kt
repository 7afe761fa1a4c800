/*
 * Writes user input into the view model state: kind 0 stores the typed text, and any other kind
 * stores a picked photo Uri.
 */
package app.chat.ui

import android.net.Uri
import com.talvitor.work.presentation.screens.chat.CuratorChatConversationViewModel

class ConversationInputHandler(private val kind: Int,
    private val viewModel: CuratorChatConversationViewModel) : Function1<kotlin.Any?, Unit> {
    override fun invoke(value: kotlin.Any?) {
        when (kind) {
            0 -> { val text = value as String
                viewModel.mutableState.value = viewModel.mutableState.value.copy(messageText = text)
            }
            else -> { val uri = value as Uri?
                if (uri != null) {
                    // This runs only for a non-null Uri; a null value leaves the earlier photo
                    // selected.
                    viewModel.mutableState.value = viewModel.mutableState.value.copy(selectedPhotoUri = uri)
                }
            }
        }
    }
}
