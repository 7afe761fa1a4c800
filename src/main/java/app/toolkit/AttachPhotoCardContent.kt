/*
 * Renders one row of a card that shows whether a photo is attached and offers the matching action.
 * The class is itself a composable lambda over ColumnScope, so callers can pass it wherever such
 * content is expected. Its only display state is hasPhoto, fixed at construction, so the row
 * reflects the value given when the instance was built. With a photo, the trailing button calls
 * onClick; without one, a TempImageUri puts a new content URI into photoUri and launches launcher
 * with it.
 */
package app.toolkit

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.getShapes

class AttachPhotoCardContent(
    private val hasPhoto: Boolean,
    private val onClick: () -> Unit,
    private val context: Context,
    private val photoUri: MutableState<Uri?>,
    private val launcher: PermissionLauncher,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both the icon and its tint depend on hasPhoto: the accent colour from getShapes()
            // when attached, onSurfaceVariant otherwise. The null contentDescription gives the
            // icon no spoken label, and the text beside it carries the meaning.
            Icon(
                imageVector = if (hasPhoto) checkedPainter() else uncheckedPainter(),
                contentDescription = null,
                tint = if (hasPhoto) getShapes().accent else MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives the text column all the width left after the icon, spacer and
            // button, which keeps the button at the row's end.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = if (hasPhoto)
                        "Фото прикреплено"
                    else
                        "Прикрепить фото (опционально)",
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.titleSmall,
                )
                // The second line uses a smaller, muted style for a hint whose wording follows
                // hasPhoto.
                Text(
                    text = if (hasPhoto)
                        "Будет загружено вместе с действием"
                    else
                        "Например подтверждение приёмки",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // onClick is used only in the attached state; the other branch does not call it.
            if (hasPhoto) {
                IconButton(onClick = onClick) {
                    ToolKitIcons.PhotoAttachedButtonContent()
                }
            } else {
                // Without a photo, the button starts a camera capture into a new cache file.
                Button(onClick = TempImageUri(context, photoUri, launcher)) {
                    ToolKitIcons.AttachPhotoButtonContent()
                }
            }
        }
    }
}
