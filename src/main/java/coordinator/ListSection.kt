package coordinator

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorSiteShortDto

/** The coordinator's list section: one row per entry (a site's name, else the entry's text); a site's row opens its history. */
@Composable
fun ListSection(items: List<Any?>, navController: NavController) {
    Column(Modifier.fillMaxWidth()) {
        items.forEach { item ->
            val site = item as? CoordinatorSiteShortDto
            Text(
                site?.name ?: item.toString(),
                modifier = Modifier.fillMaxWidth().clickable(enabled = site != null) { NavigateAction(0, navController, site?.id ?: "")() }.padding(12.dp),
            )
        }
    }
}
