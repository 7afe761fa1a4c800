/*
 * Click handler that, in either variant, reads the message's photoUrl when tapped, asserts it
 * non-null, throwing NullPointerException otherwise, and passes it to onPhotoClick.
 */
package app.chat.ui

import com.talvitor.work.data.models.ChatMessageDTO

// открывает прикреплённое к сообщению фото
class PhotoClickLambda(
    private val onPhotoClick: (String) -> Unit,
    private val message: ChatMessageDTO,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                val photoUrl = message.photoUrl!!
                onPhotoClick(photoUrl)
            }
            else -> {
                val photoUrl = message.photoUrl!!
                onPhotoClick(photoUrl)
            }
        }
    }
}
