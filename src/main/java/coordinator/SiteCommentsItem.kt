/*
 * Draws the header of a site's comments section: a 4dp spacer, then a row with a semibold title on
 * the left and a button on the right. The button shares a dialog flag with its caller through a
 * MutableState. This code only ever sets that flag to true; whatever reads the state is what shows
 * the dialog and hides it again.
 */
package coordinator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorSiteDto

class SiteCommentsItem(
    private val dialogState: MutableState<Boolean>,
    private val site: CoordinatorSiteDto,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Комментарии",
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.SemiBold
            )
            Button(
                onClick = remember { { dialogState.value = true } },
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
                content = SiteSectionContent(site, 3)
            )
        }
    }
}
