/*
 * Renders a site object as a left-aligned column. Its name is in medium weight, followed by its
 * address in small gray text when one exists.
 */
package app.foreman.installerdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto

/**
 * Заголовок объекта: название и, если есть, адрес.
 */
class SiteObjectHeader(
    private val siteObject: SiteObjectDto,
) {
    @Composable
    operator fun invoke() {
        Column(horizontalAlignment = Alignment.Start) {
            Text(
                text = siteObject.name,
                fontWeight = FontWeight.Medium,
            )
            // The address is read into a local so the null check smart-casts it. When it is null
            // the second line is left out, not shown blank.
            val address = siteObject.address
            if (address != null) {
                Text(
                    text = address,
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
