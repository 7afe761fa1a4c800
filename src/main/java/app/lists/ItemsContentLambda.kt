package app.lists

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coordinator.ItemCardLambda
import coordinator.TimelineEvent

/** The rows of a list screen, chosen by [caseIndex]: 17 the site object's history (one card an event). */
class ItemsContentLambda(
    private val caseIndex: Int,
    private val items: java.util.ArrayList<*>,
    private val navigator: NavController,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (caseIndex) {
            17 -> scope.items(items.size) { index ->
                Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) { ItemCardLambda(items[index] as TimelineEvent).invoke(this) }
            }
            else -> Unit
        }
    }
}
