/*
 * Chooses what fills the list area: a centred progress spinner, an empty-state message, or a lazy
 * list of items. The choice reads two lists, the full state.value.objects and the rObj list passed
 * in, which ObjectsScreenBody supplies. The spinner appears only while loading with no objects
 * held yet. When rObj is empty, the message texts depend on whether the full list is also empty.
 */
package app.ui.objects

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.tools.ui2.DispatchLambda
import com.talvitor.work.presentation.screens.curator.objects.CuratorObjectsViewModel

class ObjectsListContent(
    private val rObj: List<*>,
    private val state: State<CuratorObjectsUiState>,
    private val vm: CuratorObjectsViewModel
) {
    /**
     * Takes a BoxScope so it can be called as (this) from inside a Box content lambda such as
     * PullToRefreshBox's.
     */
    @Composable
    operator fun invoke(scope: BoxScope) {
        // Loading with objects already present skips the spinner; for example, with isLoading true
        // and three objects held, control goes on to the rObj check, and the current items stay on
        // screen.
        if (state.value.isLoading && state.value.objects.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
            }
        } else if (rObj.isEmpty()) {
            // Reached when rObj is empty; the vertical scroll gives this column scrollable
            // content, which the enclosing pull-to-refresh box needs in order to take the pull
            // gesture here too.
            Column(
                modifier = Modifier.fillMaxSize().padding(32.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    imageVector = M2.x_2.r(),
                    contentDescription = null,
                    modifier = Modifier.size(64.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Spacer(modifier = Modifier.height(16.dp))
                // An empty full list selects the first title; a non-empty full list with an empty
                // rObj selects the second.
                Text(
                    text = if (state.value.objects.isEmpty())
                        "\u041d\u0435\u0442 \u043e\u0431\u044a\u0435\u043a\u0442\u043e\u0432"
                    else
                        "\u041d\u0438\u0447\u0435\u0433\u043e \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u043e",
                    fontWeight = V0.B_2.D,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The same condition picks the hint, so the title and hint always come from the
                // same branch.
                Text(
                    text = if (state.value.objects.isEmpty())
                        "\u0421\u043e\u0437\u0434\u0430\u0439\u0442\u0435 \u043f\u0435\u0440\u0432\u044b\u0439 \u043e\u0431\u044a\u0435\u043a\u0442"
                    else
                        "\u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u0438\u0437\u043c\u0435\u043d\u0438\u0442\u044c \u0437\u0430\u043f\u0440\u043e\u0441",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        } else {
            // Reached only when rObj has items and the spinner case did not apply; DispatchLambda
            // builds the items from rObj and vm.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                content = DispatchLambda(26, rObj, vm)
            )
        }
    }
}
