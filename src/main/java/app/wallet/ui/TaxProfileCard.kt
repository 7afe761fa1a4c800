/*
 * Summary row for a tax profile. It shows a tinted status icon, a title with a one-line subtitle
 * derived from the profile, and a pill badge showing label. The caller's color drives every
 * accent: the icon tint, the badge text, and the translucent backgrounds behind icon and badge.
 * The employed flag takes priority over the other fields in both the icon and the subtitle.
 */
package app.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.common.CompleteProfileIcon
import app.icons.IncompleteProfileIcon
import com.talvitor.work.data.models.TaxProfileDto

/** Card content: status icon, tax data summary and a coloured badge with [label]. */
@Composable
fun ColumnScope.TaxProfileCard(
    color: Color,
    taxProfile: TaxProfileDto,
    label: String,
) {
    Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon sits on a 38 dp rounded square filled with the accent at 13% alpha, so the icon
        // colour and its backdrop always match.
        Box(
            Modifier.size(38.dp).clip(RoundedCornerShape(11.dp)).background(color.copy(alpha = 0.13f)),
            contentAlignment = Alignment.Center,
        ) {
            // The incomplete icon appears only when the profile is neither complete nor employed.
            // An employed profile shows the complete icon even if isComplete is false.
            Icon(
                if (!taxProfile.isComplete && !taxProfile.isEmployed) IncompleteProfileIcon else CompleteProfileIcon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = color,
            )
        }
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column all width left between icon and badge. Long text is cut
        // off there rather than pushing the badge out.
        Column(Modifier.weight(1f)) {
            Text(
                "Налоговые данные",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge,
            )
            // Employed profiles get a fixed salary line. Otherwise the parts are joined with " ·
            // ": the INN appears only if non-blank, and the certificate note only if a file
            // exists. For example, inn "7700" with a certificate gives "ИНН 7700 · справка
            // загружена". A blank inn and no file leave the list empty, and the fallback prompt is
            // shown instead.
            Text(
                if (taxProfile.isEmployed) "Выплаты зарплатой" else listOfNotNull(
                    taxProfile.inn?.takeIf { it.isNotBlank() }?.let { "ИНН $it" },
                    if (taxProfile.hasCertificateFile) "справка загружена" else null,
                ).joinToString(" · ").ifEmpty { "ИНН и справка НПД" },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The badge uses the accent at 12% alpha behind label drawn in the full accent colour.
        Surface(shape = RoundedCornerShape(99.dp), color = color.copy(alpha = 0.12f)) {
            Text(
                label,
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                color = color,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
