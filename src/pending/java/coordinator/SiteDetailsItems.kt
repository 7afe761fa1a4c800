/*
 * Adds a site's details to a lazy list as five separate items in a fixed order. These are the
 * object card, the measurements header, the measurements card or its placeholder, the comments
 * button, and the comments card or its placeholder. Being a LazyListScope extension, it must be
 * called inside a LazyColumn or LazyRow content block. Editing is delegated: the header sets
 * showMeasurementsDialog, while the comments button calls onEditComments directly.
 */
package coordinator

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorSiteDto

fun LazyListScope.SiteDetailsItems(
    site: CoordinatorSiteDto,
    showMeasurementsDialog: MutableState<Boolean>,
    onEditComments: () -> Unit
) {

    item {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp)
        ) {
            ObjectsItem(
                site = site
            )
        }
    }

    /* Замеры */
    item {
        MeasurementsSectionItem(
            showMeasurementsDialog = showMeasurementsDialog,
            site = site
        )
    }

    item {
        // Uses the same emptiness test as the header label in MeasurementsSectionItem, so
        // "Изменить" and the filled card always appear together.
        if (site.measurements.isNotEmpty()) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp)
            ) {
                MeasurementsCard(
                    site = site
                )
            }
        } else {
            // The placeholder uses surfaceVariant at half alpha, so an empty section looks muted
            // next to the default-colored cards.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
                )
            ) {
               EmptyMeasurementsContent()
            }
        }
    }

    /* Комментарии */
    item {
        // Unlike measurements, comments have no title row here, and the button invokes the
        // callback instead of flipping a state flag.
        FilledTonalButton(onClick = onEditComments) {

            Icon(
                imageVector = AppIcon,
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )

            Spacer(Modifier.width(4.dp))

            // isNullOrBlank treats null, "" and whitespace such as "   " all as no comment, and
            // gives "Добавить" for them.
            Text(
                if (site.comments.isNullOrBlank())
                    "Добавить"
                else
                    "Изменить",
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

    item {
        // Repeats the test from the button label, so the label and the card stay consistent. The
        // branch order is the reverse of the measurements item: the empty case comes first.
        if (site.comments.isNullOrBlank()) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
                )
            ) {
                EmptyCommentsContent()
            }
        } else {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp)
            ) {
                CommentsCard(
                    site = site,
                )
            }
        }
    }
}
