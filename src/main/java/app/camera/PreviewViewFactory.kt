/*
 * Creates the PreviewView for an Android view host and schedules camera binding for it. A
 * CameraBindTask is registered on the provider future and runs on the main thread once the
 * provider resolves. The task writes its result into the shared states passed in here.
 */
package app.camera

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.camera.core.ImageCapture
import androidx.lifecycle.LifecycleOwner
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.MutableState
import com.google.common.util.concurrent.ListenableFuture
import androidx.core.content.ContextCompat

class PreviewViewFactory(
    val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    val lifecycleOwner: LifecycleOwner,
    val imageCaptureState: MutableState<ImageCapture?>,
    val isCameraReadyState: MutableState<Boolean>,
    val cameraErrorState: MutableState<String?>
) : kotlin.jvm.functions.Function1<Context, PreviewView> {
    override fun invoke(context: Context): PreviewView {
        val previewView = PreviewView(context)
        // The task is dispatched through the main executor rather than run inline, so this view is
        // returned before the camera is attached and the ready state flips later.
        cameraProviderFuture.addListener(
            CameraBindTask(
                cameraProviderFuture,
                lifecycleOwner,
                previewView,
                imageCaptureState,
                isCameraReadyState,
                cameraErrorState
            ),
            ContextCompat.getMainExecutor(context)
        )
        return previewView
    }
}
