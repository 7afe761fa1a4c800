package app.camera

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.camera.core.ImageCapture
import androidx.lifecycle.LifecycleOwner
import androidx.camera.lifecycle.ProcessCameraProvider

class PreviewViewFactory(
    val cameraProviderFuture: t5.s_2<ProcessCameraProvider>,
    val lifecycleOwner: LifecycleOwner,
    val imageCaptureState: W.l0_2<ImageCapture?>,
    val isCameraReadyState: W.l0_2<Boolean>,
    val cameraErrorState: W.l0_2<String?>
) : kotlin.jvm.functions.Function1<Context, PreviewView> {
    /**
     * Binding waits for the provider future; the listener runs on the main executor, where
     * bindToLifecycle must be called.
     */
    override fun invoke(context: Context): PreviewView {
        val previewView = PreviewView(context)
        cameraProviderFuture.addListener(
            CameraBindTask(
                cameraProviderFuture,
                lifecycleOwner,
                previewView,
                imageCaptureState,
                isCameraReadyState,
                cameraErrorState
            ),
            j1.h_2.getMainExecutor(context)
        )
        // The view is returned before binding, so the preview stays empty until CameraBindTask
        // runs.
        return previewView
    }
}
