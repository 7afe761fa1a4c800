/*
 * Turns CameraX's save result into the caller's callback, pairing the saved file with the location
 * fix that is current when saving finishes.
 */
package app.driver.home

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.compose.runtime.MutableState
import location.LocationFix
import java.io.File

internal class PhotoSaveCallback(
    private val onSaved: (File, Double?, Double?, Float?) -> Unit,
    private val photoFile: File,
    private val locationState: MutableState<LocationFix?>,
    private val savingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
) : ImageCapture.OnImageSavedCallback {
    /**
     * Clears the saving flag and stores the exception message as display text.
     */
    override fun onError(exception: ImageCaptureException) {
        savingState.value = false
        errorState.value = "Ошибка съёмки: ${exception.message}"
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        // The location is read when saving completes, not when the shutter fires. With no fix, all
        // three location values are passed as null.
        val loc = locationState.value
        onSaved(photoFile, loc?.latitude, loc?.longitude, loc?.accuracy)
    }
}
