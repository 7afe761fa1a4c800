/*
 * Renders one part of a site-object row, chosen by kind. Kind 0 is the name cut to one line with
 * an ellipsis. Kind 1 is a status icon tinted by statusColor. Kind 2 is the full name. Kind 3 is
 * the address, shown only when present. Any other kind is the name joined with the address.
 */
package app.ui.lists

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.objects.statusColor
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto

@Composable
private fun SiteObjectContent(dto: SiteObjectDto, kind: Int) {
    when (kind) {
        0 -> Text(text = dto.name, maxLines = 1, overflow = TextOverflow.Ellipsis)
        1 -> {
            Icon(
                imageVector = siteObjectStatusIcon(),
                contentDescription = null,
                modifier = Modifier.padding(12.dp).size(28.dp),
                tint = statusColor(dto.status),
            )
        }
        2 -> Text(text = dto.name)
        3 -> {
            val address = dto.address
            if (address != null) {
                Text(text = address)
            }
        }
        else -> {
            val address = dto.address
            // For example, name "A" with address "B" gives "A · B", and a null address gives just
            // "A".
            Text(text = dto.name + if (address == null) "" else " · " + address)
        }
    }
}
