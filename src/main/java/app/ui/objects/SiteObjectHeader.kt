/*
 * Draws the coloured top block of the site object screen: a bar with a back button, a fixed title
 * and optional action icons, then the object's name, its address when present and a row of three
 * counters. The caller controls the actions. A non-null onMore adds an edit icon that calls it
 * directly. Objects whose status is not "archived" get a menu icon whose click handler is built
 * from the shared editState, so the parent screen keeps that flag while this header only passes it
 * on.
 */
package app.ui.objects

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coordinator.FilterStateSetter
import com.talvitor.work.data.remote.dto.objects.SiteObjectDetailDto

@Composable
fun SiteObjectHeader(siteObject: SiteObjectDetailDto, onBackClick: () -> Unit, onMore: (() -> Unit)?, editState: MutableState<Boolean>) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // SpaceBetween pushes the back button, title and action group to the left, centre and
        // right, so the title only stays centred while both side groups are the same width.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBackClick) { Icon(Icons.Default.ArrowBack, contentDescription = null) }
            Text(
                text = "Объект",
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The edit icon is tied only to whether onMore was supplied, not to the object's
                // status, so archived objects can still show it.
                if (onMore != null) { IconButton(onClick = onMore) { Icon(Icons.Default.Edit, contentDescription = null) } }
                // The status is compared against the exact string "archived", so any other value,
                // including null or a different case, shows the menu button. remember has no keys,
                // so the handler built on first composition is kept even if a later recomposition
                // passes a different editState.
                if (siteObject.status != "archived") { val c26 = remember { FilterStateSetter(editState, 26) }; IconButton(onClick = c26) { Icon(Icons.Default.MoreVert, contentDescription = null) } }
                // keeps the title centred when the action button is hidden
                else { Spacer(modifier = Modifier.size(48.dp)) }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = siteObject.name,
            color = MaterialTheme.colorScheme.onPrimary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall
        )
        // The 4dp spacer sits inside this check, so a missing or blank address leaves no extra gap
        // above the 12dp spacer before the counters.
        if (!siteObject.address.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = siteObject.address,
                color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.8f),
                style = MaterialTheme.typography.bodyMedium
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // Each count is turned into text with toString, so a value of 0 shows as "0" rather than
        // hiding the item.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            StatItem("Работников", siteObject.activeWorkersCount.toString(), Icons.Default.Person)
            StatItem("Смен сегодня", siteObject.shiftsToday.toString(), Icons.Default.DateRange)
            StatItem("Всего фото", siteObject.totalPhotos.toString(), Icons.Default.Info)
        }
    }
}
