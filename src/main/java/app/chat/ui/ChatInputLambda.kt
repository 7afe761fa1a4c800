/*
 * Writes input-bar value changes into uiState. Kind 0 treats the value as the new message text,
 * and any other kind treats it as a picked photo Uri.
 */
package app.chat.ui

import android.net.Uri
import com.talvitor.work.presentation.screens.chat.InstallerChatViewModel

internal class ChatInputLambda(private val viewModel: InstallerChatViewModel, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {

            0 -> {
                val t = value as String
                this.viewModel.uiState.value = this.viewModel.uiState.value.copy(messageText = t)
            }

            else -> {
                // A null Uri keeps the current photo selection. Clearing a photo is done through
                // ChatActionLambda code 1 instead.
                val uri = value as Uri?
                if (uri != null) {
                    this.viewModel.uiState.value = this.viewModel.uiState.value.copy(selectedPhotoUri = uri)
                }
            }
        }
    }
}
