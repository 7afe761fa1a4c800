/*
 * Renders a site's comments text in medium body style inside a column padded by 16dp. The class is
 * itself a composable function of a ColumnScope, so an instance can be passed anywhere such
 * content is expected.
 */
package coordinator

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorSiteDto

class CommentsCard(private val site: CoordinatorSiteDto) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier
                .padding(16.dp)) {
            Text(
                text = site.comments,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
