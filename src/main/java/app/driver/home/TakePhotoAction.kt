/*
 * Starts a still capture into a timestamped JPEG in the app's private files directory and hands
 * the outcome to PhotoSaveCallback. It depends on CameraPreviewFactory having filled
 * imageCaptureState first. The saving flag is raised before the capture request.
 */
package app.driver.home

import android.content.Context
import androidx.camera.core.ImageCapture
import androidx.compose.runtime.MutableState
import location.LocationFix
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/**
 * One background thread is shared by every instance, so save callbacks run one at a time and off
 * the main thread.
 */
private val photoSaveExecutor = Executors.newSingleThreadExecutor()

private class TakePhotoAction(
    private val context: Context,
    private val filePrefix: String,
    private val imageCaptureState: MutableState<ImageCapture?>,
    private val savingState: MutableState<Boolean>,
    private val onSaved: (File, Double?, Double?, Float?) -> Unit,
    private val locationState: MutableState<LocationFix?>,
    private val errorState: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // While no capture handle exists yet, the action does nothing and leaves the saving flag
        // unchanged.
        val capture = imageCaptureState.value ?: return
        savingState.value = true
        // The timestamp has one-second resolution. Two shots with the same prefix in one second,
        // such as "load", both get driver_event_load_yyyyMMdd_HHmmss.jpg and share one path.
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val photoFile = File(context.filesDir, "driver_event_${filePrefix}_$timestamp.jpg")
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        capture.takePicture(
            outputOptions,
            photoSaveExecutor,
            PhotoSaveCallback(onSaved, photoFile, locationState, savingState, errorState),
        )
    }
}
