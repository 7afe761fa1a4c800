/*
 * Builds the chat composer, which is either an optional attachment preview above an input row, or
 * in compact mode only a playback panel. In compact mode the preview, text field and the delete,
 * action, secondary and retry callbacks go unused. isRecording and isUploadingPhoto together gate
 * the input controls. isUploadingPhoto also dims the preview with a spinner. The typed text and
 * audioUri decide whether the trailing slot holds a button or a second playback panel.
 */
package app.chat.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import voice.AudioPlaybackPanel

@Composable
fun ChatAttachmentContent(
    audioUri: Uri?,
    compact: Boolean,
    durationMillis: Long,
    onPlayClick: () -> Unit,
    onSeekClick: () -> Unit,
    onDeleteClick: () -> Unit,
    isUploadingPhoto: Boolean,
    isRecording: Boolean,
    onActionClick: () -> Unit,
    value: String,
    onTextChange: (String) -> Unit,
    onSecondaryClick: () -> Unit,
    onRetryClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Attachment preview with a remove button
        if (audioUri != null && !compact) {
            // The preview needs both a non-null audioUri and the full layout, and the remove
            // button and upload overlay are stacked over the Surface as later children of this
            // Box.
            Box(
                modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = MaterialTheme.shapes.medium
                ) {

                }
                // The button is pinned to the top end, and the background comes after size, so the
                // translucent backdrop covers the full 32 dp and keeps the button visible over the
                // preview.
                IconButton(
                    onClick = onDeleteClick,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(4.dp)
                        .size(32.dp)
                        .background(
                            MaterialTheme.colorScheme.surface.copy(alpha = 0.9f),
                            MaterialTheme.shapes.large
                        )
                ) {

                }

                if (isUploadingPhoto) {
                    // Drawn last, this overlay lies over the preview and the remove button, and
                    // fillMaxSize takes the Box size that the full-width Surface sets.
                    Box(
                        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = Color.White)
                    }
                }
            }
        }

        if (compact) {
            // Receives durationMillis and the play and seek callbacks, with an empty lambda as its
            // third argument.
            AudioPlaybackPanel(
                true,
                durationMillis,
                {},
                onPlayClick,
                onSeekClick,
                modifier = Modifier.fillMaxWidth()
            )
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // One flag drives the action button, text field and trailing control, so recording
                // with no upload gives false and locks all three until recording stops.
                val buttonsEnabled = !isRecording && !isUploadingPhoto

                IconButton(
                    onClick = onActionClick,
                    modifier = Modifier.size(48.dp),
                    enabled = buttonsEnabled
                ) {

                }

                // weight(1f) gives the field whatever width the two 48 dp slots leave.
                TextField(
                    value = value, onValueChange = onTextChange,
                    placeholder = { Text(text = "Написать сообщение...") },
                    modifier = Modifier.weight(1f).padding(horizontal = 4.dp),
                    enabled = buttonsEnabled, maxLines = 4,
                    shape = RoundedCornerShape(24.dp),
                )

                // trim makes whitespace-only input count as empty, so text "  " with no audioUri
                // falls through to the playback panel, while any visible character or an attached
                // audioUri shows the secondary button.
                if (value.trim().isNotEmpty() || audioUri != null) {
                    IconButton(
                        onClick = onSecondaryClick,
                        modifier = Modifier.size(48.dp),
                        enabled = buttonsEnabled
                    ) {

                    }
                } else {
                    // Gets the retry callback, a zero duration and the shared enabled flag.
                    AudioPlaybackPanel(
                        false,
                        0L,
                        onRetryClick,
                        {},
                        {},
                        buttonsEnabled
                    )
                }
            }
        }
    }
}
