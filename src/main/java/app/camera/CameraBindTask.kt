/*
 * Attaches a back-camera preview and a quality-first still-capture use case to a lifecycle once
 * the camera provider is available, then reports the outcome through three Compose states. On
 * success the capture object is published, ready is set to true and the error is cleared. Any
 * exception sets all three states to the failure values, with a user-facing message.
 */
package app.camera

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.MutableState
import com.google.common.util.concurrent.ListenableFuture
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner

class CameraBindTask(
    val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    val lifecycleOwner: LifecycleOwner,
    val view: PreviewView,
    val imageCaptureState: MutableState<ImageCapture?>,
    val isCameraReadyState: MutableState<Boolean>,
    val cameraErrorState: MutableState<String?>
) : Runnable {
    override fun run() {
        try {
            // When this runs as the future's listener, as PreviewViewFactory registers it, the
            // provider has already resolved and get() returns at once.
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
                .apply { setSurfaceProvider(view.surfaceProvider) }
            val imageCapture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                .build()
            // Unbinding first removes the use cases of any earlier binding, so running the task
            // again does not bind a second set.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(
                lifecycleOwner,
                CameraSelector.DEFAULT_BACK_CAMERA,
                preview,
                imageCapture
            )
            imageCaptureState.value = imageCapture
            isCameraReadyState.value = true
            cameraErrorState.value = null
        } catch (e: Exception) {
            imageCaptureState.value = null
            isCameraReadyState.value = false
            cameraErrorState.value = "Не удалось запустить камеру"
        }
    }
}
