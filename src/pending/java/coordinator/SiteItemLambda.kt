/*
 * Builds the header item of a lazy list. A bold title sits on the left and, when a site DTO was
 * captured, a text button sits on the right. The button's click handler is a StateActionLambda
 * over the shared site state. Arrangement.SpaceBetween pushes the title and the button to opposite
 * ends of the full-width row, and without a site the title stands alone.
 */
package coordinator

import app.session.LocalSite
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorSiteDto
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Header item for the site; shows a button only when a site is present. */
internal class SiteItemLambda(
    private val state: MutableState<LocalSite?>,
    private val site: CoordinatorSiteDto?,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Объект",
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
            )
            // site is a constructor value, so the button appears or disappears only when a new
            // SiteItemLambda is built with another DTO.
            if (site != null) {
                TextButton(
                    onClick = remember { StateActionLambda(state, 7) },
                    contentPadding = PaddingValues(12.dp, 4.dp, 12.dp, 4.dp),
                    content = CoordinatorComposables.siteButtonContent,
                )
            }
        }
    }
}
