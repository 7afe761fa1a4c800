package app.camera

import android.content.Context
import androidx.camera.core.ImageCapture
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
import androidx.compose.material3.Button
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import com.talvitor.work.presentation.screens.camera.CameraViewModel
import d.h_2
import kotlinx.coroutines.CoroutineScope
import t5.s_2
import Q.Y_2
import app.signup.ContentLambda
import app.navigation2.NavigationAction

/**
 * Camera screen body. Only the top inset of the scaffold padding is applied. The controls use a
 * fixed 126 dp bottom offset instead.
 */
class CameraScreenContent(
    private val permissionGranted: MutableState<Boolean>,
    private val previewController: s_2,
    private val lifecycleOwner: LifecycleOwner,
    private val cameraProvider: MutableState<ImageCapture?>,
    private val isProcessing: MutableState<Boolean>,
    private val statusText: MutableState<String?>,
    private val titleText: State<String?>,
    private val viewModel: CameraViewModel,
    private val isEnabled: State<Boolean>,
    private val context: Context,
    private val targetWindowId: String,
    private val requestCode: Int?,
    private val scope: CoroutineScope,
    private val resultHolder: Y_2,
    private val navigator: h_2
) {

    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Children draw in order, so the preview added first stays beneath the overlay and
        // controls.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = padding.calculateTopPadding()),
            contentAlignment = Alignment.TopStart
        ) {
            // Without camera permission, only the notice and a navigation button are shown, and no
            // preview is created.
            if (!permissionGranted.value) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = "Требуется разрешение на использование камеры")
                    Spacer(modifier = Modifier.height(16.dp))
                    Button(
                        onClick = NavigationAction(navigator, 5),
                        content = ReportSelected.d
                    )
                }
            } else {
                AndroidView(
                    factory = ForemanTab(previewController, lifecycleOwner, cameraProvider, isProcessing, statusText),
                    modifier = Modifier.fillMaxSize()
                )

                // The centered status overlay and the shutter button never show together. The
                // overlay appears while isProcessing is false, the button while it is true.
                if (!isProcessing.value) {
                    Surface(
                        modifier = Modifier.align(Alignment.Center),
                        shape = MaterialTheme.shapes.medium,
                        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.92f)
                    ) {
                        CameraStatusContent(statusText)()
                    }
                }

                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 126.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    PurposeChips(
                        selectedPurpose = titleText.value,
                        onPurposeChange = CameraViewModelUpdater(viewModel, 0),
                        enabled = !isEnabled.value
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    if (isProcessing.value) {
                        // statusText also receives capture errors, so a failed shot's message
                        // shows in the overlay once isProcessing is false.
                        FloatingActionButton(
                            onClick = TakePhotoAction(
                                scope = scope,
                                resultHolder = resultHolder,
                                imageCaptureState = cameraProvider,
                                errorState = statusText,
                                context = context,
                                viewModel = viewModel,
                                requestCode = requestCode,
                                windowId = targetWindowId
                            ),
                            modifier = Modifier.size(72.dp),
                            shape = CircleShape,
                            containerColor = MaterialTheme.colorScheme.primary,
                            content = ReportSelected.c
                        )
                    } else {
                        // The placeholder has the same 72 dp size as the button, so the column
                        // doesn't shift when the button appears.
                        Surface(
                            modifier = Modifier.size(72.dp),
                            shape = CircleShape,
                            color = MaterialTheme.colorScheme.surfaceVariant
                        ) {
                            ContentLambda(statusText, 2)()
                        }
                    }
                }
            }
        }
    }
}
