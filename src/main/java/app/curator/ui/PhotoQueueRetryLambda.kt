/*
 * Function object that reloads the photo queue through the view model when invoked. Every kind
 * value calls loadPhotos.
 */
package app.curator.ui

import com.talvitor.work.presentation.screens.curator.CuratorPhotoQueueViewModel

private class PhotoQueueRetryLambda(
    private val viewModel: CuratorPhotoQueueViewModel,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.loadPhotos()
            else -> viewModel.loadPhotos()
        }
    }
}
