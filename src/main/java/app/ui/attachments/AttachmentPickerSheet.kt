package app.ui.attachments

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** What the user picked in the attachment sheet: photos or one file. */
data class PickedAttachment(val uris: List<Uri>, val isPhoto: Boolean)

/**
 * The attachment sheet of a chat ([context] names the chat kind, e.g. "general"): "Фото" picks
 * photos, "Файл" one file; the sheet closes once something is picked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AttachmentPickerSheet(
    visible: Boolean,
    context: String,
    onDismiss: () -> Unit,
    onPick: (PickedAttachment) -> Unit,
) {
    val photos = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.isNotEmpty()) onPick(PickedAttachment(uris, isPhoto = true))
        onDismiss()
    }
    val file = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) onPick(PickedAttachment(listOf(uri), isPhoto = false))
        onDismiss()
    }
    if (!visible) return
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
            Text("Фото", modifier = Modifier.fillMaxWidth().clickable { photos.launch("image/*") }.padding(16.dp))
            Text("Файл", modifier = Modifier.fillMaxWidth().clickable { file.launch("*/*") }.padding(16.dp))
        }
    }
}
