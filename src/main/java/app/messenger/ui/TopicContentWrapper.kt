/*
 * Bundles untyped content and two untyped callbacks, and kind decides how invoke renders them.
 * Kind 0 draws a topic header from a TopicDTO with refresh and close callbacks. Any other kind
 * draws a media grid from a message list with move and click callbacks.
 */
package app.messenger.ui

import androidx.compose.runtime.Composable
import app.util.AppUtils
import com.talvitor.work.data.models.TopicDTO
import com.talvitor.work.data.models.MessengerMessageDTO

class TopicContentWrapper(
    val kind: Int,
    val content: Any,
    val primaryCallback: Any,
    val secondaryCallback: Any,
    val changed: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        if (kind == 0) {
            // These casts are checked only at call time, so content of the wrong type throws here.
            AppUtils.TopicHeader(topic = content as TopicDTO, onRefresh = primaryCallback as () -> Unit, onClose = secondaryCallback as () -> Unit)
        } else {
            val topics = content as List<MessengerMessageDTO>
            MessengerComposables.drawMediaGrid(media = topics, onMove = primaryCallback as (String) -> Unit, onMediaClick = secondaryCallback as (String) -> Unit)
        }
    }
}
