package app.tools.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.tools.ui2.PhotoCaptureController
import app.tools.ui2.ToolTransferDetailReturnPhotoCapture
import coil.compose.AsyncImage

/** A return step's photo: its title and hint, the camera button, the upload and the photo once uploaded. */
@Composable
fun PhotoCaptureSection(controller: PhotoCaptureController, title: String, note: String) {
    val photo = controller.state.value
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.titleSmall)
        Text(note, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        OutlinedButton(onClick = controller.capture, modifier = Modifier.fillMaxWidth(), enabled = !photo.isUploading) {
            Text(if (photo.photoUrl == null) "Сделать фото" else "Переснять фото")
        }
        if (photo.isUploading) CircularProgressIndicator()
        photo.photoUrl?.let {
            Text("Фото загружено")
            AsyncImage(model = it, contentDescription = "Фото", modifier = Modifier.size(120.dp))
        }
        photo.error?.let { ErrorText(it) }
    }
}

/** The accept screen's optional photo. */
@Composable
fun ToolTransferDetailReturnPhotoActionButton(callback: ToolTransferDetailReturnPhotoCapture, label: String, note: String) =
    PhotoCaptureSection(callback, label, note)

/** A step's error, in the error colour. */
@Composable
fun ErrorText(message: String) {
    Text(message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
}

@Composable
fun ErrorMessage(message: String) = ErrorText(message)
