/*
 * Wraps a bound photo as a no-argument callback that hands it to onAction, and both branches of
 * the kind check do exactly that.
 */
package app.curator.photos

import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto

class PhotoClickAction(
    private val onAction: (CuratorPhotoDto) -> Unit,
    private val photo: CuratorPhotoDto,
    private val actionKind: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionKind) {
            0 -> onAction(photo)
            else -> onAction(photo)
        }
    }
}
