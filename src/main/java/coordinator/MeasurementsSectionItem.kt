/*
 * Draws the header row of a site's measurements section, with a bold title on the left and a tonal
 * button on the right. The button does not show a dialog itself. It only sets the shared
 * showMeasurementsDialog flag to true, so whoever owns that state must render the dialog and set
 * the flag back to false. The button text is derived from site.measurements on every
 * recomposition.
 */
package coordinator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorSiteDto

@Composable
fun MeasurementsSectionItem(
    showMeasurementsDialog: MutableState<Boolean>,
    site: CoordinatorSiteDto
) {

    Spacer(Modifier.height(4.dp))

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = "Замеры",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )


        // Only writes true, so if the flag is never reset to false elsewhere, a later tap writes
        // the same value and triggers no change.
        FilledTonalButton(
            onClick = { showMeasurementsDialog.value = true },
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp)
        )
        {

            // A null contentDescription marks the icon as decorative, so accessibility services
            // rely on the text label beside it.
            Icon(
                imageVector = AppIcon,
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )

            Spacer(Modifier.width(4.dp))

            // An empty measurements list gives "Добавить". One or more entries give "Изменить".
            // The same emptiness test in SiteDetailsItems chooses between the filled card and the
            // placeholder, so the label and the card agree.
            val label =
                if (site.measurements.isEmpty())
                    "Добавить"
                else
                    "Изменить"

            Text(
                text = label,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
