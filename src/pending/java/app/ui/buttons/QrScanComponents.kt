/*
 * Shows a full-screen camera QR scanner that asks for the camera permission, draws a framing
 * square and hint texts over the preview, and passes on only the first decoded code. QrScanScreen
 * seeds its permission flag from checkSelfPermission and updates it from the permission launcher's
 * result. While the permission is granted it composes QrScannerView, which gives the lifecycle
 * owner, a single-thread executor and the callback to QrScannerViewFactory inside an AndroidView.
 * A remembered `scanned` flag drops any callbacks after the first one. The close button is
 * composed last, so it is shown in both branches.
 */
package app.ui.buttons

import N.b_2
import Q.E7_2
import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import app.ui.util.c_2
import java.util.concurrent.Executors

@Composable
fun QrScannerView(
    onResult: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // remember keeps one executor across recompositions; without it every recomposition would
    // create a new thread that nothing shuts down.
    val cameraExecutor = remember { Executors.newSingleThreadExecutor() }
    // Keyed on Unit, so the effect is set up once per entry into composition, and onDispose stops
    // the executor's thread when the scanner leaves the screen.
    DisposableEffect(Unit) {
        onDispose { cameraExecutor.shutdown() }
    }
    // AndroidView calls the factory only once, when it creates the view, and no update block is
    // given, so an onResult passed in a later recomposition does not reach the scanner.
    AndroidView(
        factory = QrScannerViewFactory(lifecycleOwner, cameraExecutor, onResult),
        modifier = modifier
    )
}

@Composable
fun QrScanScreen(
    onResult: (String) -> Unit,
    onClose: () -> Unit,
    hint: String = "Наведите на QR бригадира"
) {
    val context = LocalContext.current
    // The current grant is read at once, so a user who already allowed the camera sees the preview
    // on the first frame and gets no request.
    var hasCameraPermission by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
        )
    }

    // A denial writes false, which keeps the fallback column on screen until a later request
    // succeeds.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { hasCameraPermission = it }
    )
    // Runs once on entering composition and asks for the permission only if it is missing.
    LaunchedEffect(Unit) {
        if (!hasCameraPermission) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    // This resets only when QrScanScreen leaves composition, so while the screen stays open a
    // second scan is ignored.
    var scanned by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        if (hasCameraPermission) {
            QrScannerView(
                // Передаём дальше только первый распознанный код
                onResult = { code ->
                    if (!scanned) {
                        scanned = true
                        onResult(code)
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(240.dp)
                    .border(3.dp, Color.White.copy(alpha = 0.9f), RoundedCornerShape(20.dp))
            )
            Text(
                text = hint,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 80.dp)
                    .padding(horizontal = 32.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = E7_2.a.current.h
            )
            Text(
                text = "Код добавит вас в бригаду автоматически",
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 96.dp)
                    .padding(horizontal = 32.dp),
                color = Color.White.copy(alpha = 0.8f),
                textAlign = TextAlign.Center,
                style = E7_2.a.current.k
            )
        } else {
            // Fallback shown while the camera permission is missing.
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(32.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    imageVector = b_2.z(),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = Color.White
                )
                Text(
                    text = "Нужен доступ к камере для сканирования QR",
                    color = Color.White,
                    textAlign = TextAlign.Center
                )
                // Launches the same request again; after repeated denials Android may return false
                // without showing the dialog, which leaves this branch in place.
                Button(onClick = { permissionLauncher.launch(Manifest.permission.CAMERA) }) {
                    Text(text = "Разрешить доступ")
                }
            }
        }
        // Placed last in the Box so it is drawn above the preview and the overlays and takes the
        // taps.
        IconButton(
            onClick = onClose,
            modifier = c_2.M(
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(12.dp)
            )
        ) {
            Icon(
                imageVector = c_2.r(),
                contentDescription = "Закрыть",
                tint = Color.White
            )
        }
    }
}
