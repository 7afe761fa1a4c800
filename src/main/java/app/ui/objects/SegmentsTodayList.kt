/*
 * Stacks one SegmentCard per segment from today's list, in list order, with 8 dp between cards.
 */
package app.ui.objects

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.objects.SiteObjectDetailDto

@Composable
fun SegmentsTodayList(siteObject: SiteObjectDetailDto) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        siteObject.segmentsToday.forEach { segment ->
            SegmentCard(segment)
        }
    }
}
