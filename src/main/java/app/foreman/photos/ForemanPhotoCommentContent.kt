/*
 * Renders a full-width comment section for a photo: a small decorative icon, then a column with a
 * fixed caption above the photo's comment text. The class holds only the DTO and draws it each
 * time it is invoked as a composable.
 */
package app.foreman.photos

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.team.ForemanPhotoDto

/**
 * Блок комментария к фото.
 *
 * @param photo DTO фото, содержащий [ForemanPhotoDto.comment].
 */
class ForemanPhotoCommentContent(
    private val photo: ForemanPhotoDto,
) {
    /**
     * Рендерит секцию комментария: иконка + заголовок и текст.
     */
    @Composable
    operator fun invoke() {
        // Colors and type styles are read from the current MaterialTheme at call time, so the
        // section follows whatever theme wraps the call site.
        val colors = MaterialTheme.colorScheme
        val typography = MaterialTheme.typography
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // With a null contentDescription, accessibility services treat the icon as decorative,
            // and the caption text carries the meaning.
            Icon(AppNavigator.commentIcon(), contentDescription = null, modifier = Modifier.size(18.dp), tint = colors.onSurfaceVariant)
            Spacer(modifier = Modifier.width(8.dp))
            Column {
                Text("Комментарий:", color = colors.onSurfaceVariant, style = typography.labelSmall)
                // The non-null assertion throws if comment is null, so this block must only be
                // invoked for photos whose comment is set.
                val comment = photo.comment!!

                Text(
                    text = comment,
                    color = colors.onSurface,
                    style = typography.bodyMedium
                )
            }
        }
    }
}
