/*
 * Builds a CameraX preview view and asynchronously binds the back camera's preview and a
 * quality-first still-capture use case to the given lifecycle. The view is returned at once. The
 * capture handle appears in imageCaptureState only after the provider future completes, so callers
 * must treat a null value as not ready.
 */
package app.driver.home

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture

private class CameraPreviewFactory(
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    private val lifecycleOwner: LifecycleOwner,
    private val imageCaptureState: MutableState<ImageCapture?>,
    private val errorMessageState: MutableState<String?>,
) : (Context) -> PreviewView {
    /**
     * Any failure while getting the provider or binding is stored as text in errorMessageState
     * instead of being thrown.
     */
    override fun invoke(ctx: Context): PreviewView {
        val previewView = PreviewView(ctx)
        // Binds on the main thread once the provider future completes.
        cameraProviderFuture.addListener({
            try {
                val cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
                val imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY).build()
                imageCaptureState.value = imageCapture
                val selector = CameraSelector.DEFAULT_BACK_CAMERA
                // Earlier bindings are cleared first, so a recreated view does not add a second
                // set of use cases to the same camera.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(lifecycleOwner, selector, preview, imageCapture)
            } catch (e: Exception) {
                errorMessageState.value = "Не удалось открыть камеру: ${e.message}"
            }
        }, ContextCompat.getMainExecutor(ctx))
        return previewView
    }
}
