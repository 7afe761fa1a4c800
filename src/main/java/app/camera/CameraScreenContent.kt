package app.camera

import android.Manifest
import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.talvitor.work.presentation.screens.camera.CameraViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/** Takes one picture into a file; [onSaved] or [onError] is called on the main thread. */
fun interface PhotoShutter {
    fun take(file: File, onSaved: () -> Unit, onError: (String) -> Unit)
}

/**
 * Opens the device camera for a preview and hands back its shutter ([PhotoShutter]) when ready.
 * [open] is the CameraX one; a device without a camera (a test) may put a stand-in here.
 */
object CameraDevice {
    var open: (Context, LifecycleOwner, ListenableFuture<ProcessCameraProvider>, PreviewView, (PhotoShutter) -> Unit, (String) -> Unit) -> Unit =
        { context, owner, future, view, onReady, onError ->
            // The binding is CameraBindTask's (the first commit's): it fills the capture state or the error.
            val captureState = mutableStateOf<ImageCapture?>(null)
            val readyState = mutableStateOf(false)
            val errorState = mutableStateOf<String?>(null)
            future.addListener({
                CameraBindTask(future, owner, view, captureState, readyState, errorState).run()
                val capture = captureState.value
                if (capture == null) {
                    onError(errorState.value ?: "Камера недоступна")
                } else {
                    onReady(PhotoShutter { file, onSaved, onShotError ->
                        capture.takePicture(
                            ImageCapture.OutputFileOptions.Builder(file).build(),
                            ContextCompat.getMainExecutor(context),
                            object : ImageCapture.OnImageSavedCallback {
                                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) = onSaved()
                                override fun onError(exception: ImageCaptureException) = onShotError("Не удалось сделать фото. Попробуйте ещё раз")
                            },
                        )
                    })
                }
            }, ContextCompat.getMainExecutor(context))
        }
}

/**
 * Camera screen body. Only the top inset of the scaffold padding is applied. The controls use a
 * fixed 126 dp bottom offset instead. [isProcessing] is true once the camera is ready to shoot;
 * until then the status pill shows [errorMessage] or a spinner, and after it [errorMessage] while
 * one is set (a failed shot's, cleared by the next shot taken).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CameraScreenContent(
    paddingValues: PaddingValues,
    hasCameraPermission: Boolean,
    cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    lifecycleOwner: LifecycleOwner,
    previewView: MutableState<PreviewView?>,
    isProcessing: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    uploadResult: String?,
    viewModel: CameraViewModel,
    isUploading: Boolean,
    context: Context,
    orderId: String?,
    orderNumber: Int?,
    scope: CoroutineScope,
    scaffoldState: BottomSheetScaffoldState,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
) {
    val shutter = remember { mutableStateOf<PhotoShutter?>(null) }
    val purpose by viewModel.purpose.collectAsState()
    // Children draw in order, so the preview added first stays beneath the overlay and controls.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = paddingValues.calculateTopPadding()),
        contentAlignment = Alignment.TopStart,
    ) {
        // Without camera permission, only the notice and a button asking for it are shown, and no
        // preview is created.
        if (!hasCameraPermission) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(text = "Требуется разрешение на использование камеры")
                Spacer(modifier = Modifier.height(16.dp))
                Button(onClick = { permissionLauncher.launch(Manifest.permission.CAMERA) }) {
                    Text(text = "Разрешить")
                }
            }
        } else {
            AndroidView(
                factory = { ctx ->
                    PreviewView(ctx).also { view ->
                        previewView.value = view
                        CameraDevice.open(ctx, lifecycleOwner, cameraProviderFuture, view, { ready ->
                            shutter.value = ready
                            isProcessing.value = true
                        }, { message -> errorMessage.value = message })
                    }
                },
                modifier = Modifier.fillMaxSize(),
            )

            // The centered status overlay appears while the camera is not ready or a message is
            // pending. The button appears once the camera is ready.
            if (!isProcessing.value || errorMessage.value != null) {
                Surface(
                    modifier = Modifier.align(Alignment.Center),
                    shape = MaterialTheme.shapes.medium,
                    color = MaterialTheme.colorScheme.surface.copy(alpha = 0.92f),
                ) {
                    val status = errorMessage.value
                    if (status == null) {
                        CircularProgressIndicator(Modifier.padding(16.dp).size(28.dp))
                    } else {
                        Text(status, Modifier.padding(16.dp))
                    }
                }
            }

            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 126.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                PurposeChips(
                    selected = purpose,
                    onSelect = { viewModel.onPurposeChange(it) },
                    enabled = !isUploading,
                )

                Spacer(modifier = Modifier.height(12.dp))

                if (isProcessing.value) {
                    // The file is named by capture time down to milliseconds. Locale.US keeps the
                    // digits ASCII whatever the device language. A failed shot's message shows in
                    // the status text.
                    FloatingActionButton(
                        onClick = {
                            val file = File(
                                context.cacheDir,
                                SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(System.currentTimeMillis()) + ".jpg",
                            )
                            shutter.value?.take(file, {
                                errorMessage.value = null
                                viewModel.onPhotoCaptured(Uri.fromFile(file))
                                scope.launch { scaffoldState.bottomSheetState.expand() }
                            }, { message -> errorMessage.value = message })
                        },
                        modifier = Modifier.size(72.dp).semantics { contentDescription = "Снять" },
                        shape = CircleShape,
                        containerColor = MaterialTheme.colorScheme.primary,
                    ) {
                        Icon(Icons.Filled.PhotoCamera, contentDescription = null)
                    }
                } else {
                    // The placeholder has the same 72 dp size as the button, so the column doesn't
                    // shift when the button appears.
                    Surface(
                        modifier = Modifier.size(72.dp),
                        shape = CircleShape,
                        color = MaterialTheme.colorScheme.surfaceVariant,
                    ) {}
                }
            }
        }
    }
}
