/*
 * Draws a dashboard row with a tinted inventory icon beside a bold headline and a smaller, muted
 * line that shows the dashboard's count of pending material orders.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Inventory
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.models.FacilityDashboard

@Composable
fun ColumnScope.FacilityDashboardCard(tint: Color, dashboard: FacilityDashboard) {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null content description keeps the icon out of accessibility announcements, so the
        // text carries the meaning.
        Icon(imageVector = Icons.Filled.Inventory, contentDescription = null, tint = tint)
        Spacer(Modifier.size(12.dp))
        // weight(1f) lets the text column take all the width left after the icon and the spacer.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text("Заявки требуют утверждения", fontWeight = FontWeight.SemiBold)
            Text("${dashboard.materialOrdersPending} заявок", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
