/*
 * Starts one capture with the current ImageCapture, writing a JPEG into the cache directory and
 * handing the outcome to PhotoSavedCallback on the main executor. While imageCaptureState is still
 * null it returns at once, so taps before the camera is bound do nothing.
 */
package app.camera

import android.content.Context
import androidx.camera.core.ImageCapture
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.talvitor.work.presentation.screens.camera.CameraViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import Q.Y_2

class TakePhotoAction(
    private val scope: CoroutineScope,
    private val resultHolder: Y_2,
    private val imageCaptureState: MutableState<ImageCapture?>,
    private val errorState: MutableState<String?>,
    private val context: Context,
    private val viewModel: CameraViewModel,
    private val requestCode: Int?,
    private val windowId: String
) : () -> Unit {
    override fun invoke() {
        val imageCapture = imageCaptureState.value ?: return
        // The file is named by capture time to the millisecond, as yyyy-MM-dd-HH-mm-ss-SSS.jpg,
        // under context.cacheDir.
        val outputFile = File(
            context.cacheDir,
            SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(System.currentTimeMillis()) + ".jpg"
        )
        imageCapture.takePicture(
            ImageCapture.OutputFileOptions.Builder(outputFile).build(),
            ContextCompat.getMainExecutor(context),
            PhotoSavedCallback(viewModel, outputFile, context, windowId, requestCode, scope, resultHolder, errorState)
        )
    }
}
