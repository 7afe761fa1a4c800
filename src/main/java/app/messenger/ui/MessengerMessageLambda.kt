/*
 * Forwards the message, modifier and both callbacks unchanged to
 * MessengerComposables.drawPhotoAttachment. The uiState integer is passed through as that call's
 * startPosition argument, with no other handling.
 */
package app.messenger.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talvitor.work.data.models.MessengerMessageDTO

// Renders a single messenger message.
@Composable
internal fun MessengerMessageLambda(
    message: MessengerMessageDTO,
    modifier: Modifier,
    onAddReaction: (String) -> Unit,
    onReplyClick: (String) -> Unit,
    uiState: Int,
) {
    MessengerComposables.drawPhotoAttachment(
        message = message,
        modifier = modifier,
        onAddReaction = onAddReaction,
        onReplyClick = onReplyClick,
        startPosition = uiState,
    )
}
