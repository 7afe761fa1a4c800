/*
 * Draws a compact badge with a star icon followed by the photo's AI score in bold, both tinted
 * with the caller's color. The color comes from the constructor rather than the theme, so the
 * caller chooses the contrast against whatever background the badge sits on; only the text style
 * is read from MaterialTheme.
 */
package app.foreman.photos

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.team.ForemanPhotoDto

/**
 * Бейдж с AI-оценкой фото.
 *
 * @param textColor Цвет текста и иконки.
 * @param photo DTO фото с баллом [ForemanPhotoDto.aiScore].
 */
class ForemanPhotoScoreContent(
    private val textColor: Color,
    private val photo: ForemanPhotoDto,
) {
    /**
     * Рендерит строку: звезда + числовой балл.
     */
    @Composable
    operator fun invoke() {
        val typography = MaterialTheme.typography
        Row(
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 12 dp star is decorative, since it has no content description, and it shares
            // textColor with the number so both match.
            Icon(Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(12.dp), tint = textColor)
            Spacer(modifier = Modifier.width(3.dp))
            // The score is shown through its plain toString, with no rounding, prefix or range
            // check applied here.
            Text(
                text = photo.aiScore.toString(),
                color = textColor,
                style = typography.labelSmall,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
