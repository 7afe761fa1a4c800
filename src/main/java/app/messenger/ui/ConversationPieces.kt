package app.messenger.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** A chosen photo in the row above the message field; the cross gives its [index] to [onRemove]. */
@Composable
fun PhotoPreview(uri: String, index: Int, onRemove: (Int) -> Unit) {
    Box(Modifier.size(72.dp)) {
        AsyncImage(
            model = uri,
            contentDescription = "Фото",
            modifier = Modifier.size(72.dp).clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Crop,
        )
        Box(
            Modifier.align(Alignment.TopEnd).padding(4.dp).size(20.dp).clip(CircleShape)
                .background(Color.Black.copy(alpha = 0.55f)),
            contentAlignment = Alignment.Center,
        ) {
            androidx.compose.material3.IconButton(onClick = { onRemove(index) }, modifier = Modifier.size(20.dp)) {
                Icon(Icons.Filled.Close, contentDescription = "Убрать", tint = Color.White, modifier = Modifier.size(14.dp))
            }
        }
    }
}

/** The slots of the group header: its back button's icon. */
object CyraFenUiState {
    val iconButtonContent: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад") }
}

/**
 * The conversation's look as its pieces read it: the background picked in the settings, the
 * bubbles' corner, the message field's text style and the height of the input bar.
 */
data class AskError(
    val background: ThreadSpec = ThreadSpec.NONE,
    val shape: BubbleShape = BubbleShape(),
    val inputStyle: androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle.Default,
    val metrics: ConversationMetrics = ConversationMetrics(),
) {
    /** The background ticked in the background list. */
    val selectedSpec: ThreadSpec get() = background
}

/** The corner radius of a message bubble. */
data class BubbleShape(val radius: androidx.compose.ui.unit.Dp = 20.dp)

/** The conversation's fixed sizes. */
data class ConversationMetrics(val inputBarHeight: androidx.compose.ui.unit.Dp = 56.dp)

/** The support chat's title in a thread row (see ThreadDTO.supportThreadTitle). */
fun supportThreadTitle(thread: com.talvitor.work.data.models.ThreadDTO, currentUserId: String): String = thread.supportThreadTitle(currentUserId)

/** Where the voice recording's panel is drawn: Inline, in the input row's place. */
enum class PanelMode { Inline }
