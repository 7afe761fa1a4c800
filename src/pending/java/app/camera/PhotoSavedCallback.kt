/*
 * Handles the result of one CameraX capture into outputFile. A failure sets errorState to a retry
 * message. A success stores the file's Uri in the view model, then either submits the photo at
 * once or launches a coroutine on scope that calls into resultHolder.
 */
package app.camera

import android.content.Context
import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.compose.runtime.MutableState
import app.work.repository.ObjectTree
import com.talvitor.work.presentation.screens.camera.CameraViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import Q.Y_2

class PhotoSavedCallback(
    private val viewModel: CameraViewModel,
    private val outputFile: File,
    private val context: Context,
    private val windowId: String,
    private val requestCode: Int?,
    private val scope: CoroutineScope,
    private val resultHolder: Y_2,
    private val errorState: MutableState<String?>
) : ImageCapture.OnImageSavedCallback {

    override fun onError(exception: ImageCaptureException) {
        errorState.value = "Не удалось сделать фото. Попробуйте ещё раз"
    }

    /**
     * Runs on the executor passed to takePicture; TakePhotoAction passes the main executor, so
     * state writes here happen on the main thread.
     */
    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        val photoUri = Uri.fromFile(outputFile)
        viewModel.photoUri.value = photoUri

        // Submits at once when a comment is present and either no object tree is loaded or a window is already chosen
        if (viewModel.comment.value.isNotBlank()) {
            // A tree whose floors are null or empty counts as no tree; with comment "ok", floors
            // present and no window chosen, control falls through to the launch below.
            val tree = viewModel.objectTree.value as ObjectTree?
            if (tree == null || tree.floors.isNullOrEmpty()) {
                viewModel.submitPhoto(context, windowId, requestCode)
                return
            }
            val wId = viewModel.selectedWindowId.value
            if (!wId.isNullOrBlank()) {
                viewModel.submitPhoto(context, windowId, requestCode)
                return
            }
        }

        scope.launch {
            resultHolder.a.b()
        }
    }
}
