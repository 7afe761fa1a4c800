/*
 * Picks one of four bodies for the screen from the shared UI state and the item list, checked in a
 * fixed order: loading, then error, then empty list, then the list itself. Because loading is
 * checked first, an old error or leftover items stay hidden while a load runs, and an error hides
 * any items still held. The list branch hands the items and navigator to ItemsContentLambda, which
 * builds the rows.
 */
package coordinator

import app.icons.CommonIcons
import app.lists.ItemsContentLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

/** Screen body: progress, error, empty hint or the event list. */
internal class CoordinatorContentLambda(
    private val items: java.util.ArrayList<*>,
    private val state: MutableState<ObjectHistoryUiState>,
    private val navigator: NavController,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // The scaffold padding is applied before fillMaxSize, so the body fills the remaining
        // space without running under the bars.
        Column(modifier = Modifier.padding(padding).fillMaxSize()) {
            // state.value is read during composition, so any write to this MutableState recomposes
            // the body and may switch the branch shown.
            if (state.value.loading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
                }
            } else if (state.value.error != null) {
                Box(
                    modifier = Modifier.fillMaxSize().padding(24.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The elvis fallback keeps the text argument non-null, even though this branch
                    // is entered only after error was seen as non-null.
                    Text(
                        text = state.value.error ?: "Ошибка",
                        color = MaterialTheme.colorScheme.error,
                        textAlign = TextAlign.Center,
                    )
                }
            } else if (items.isEmpty()) {
                Box(
                    modifier = Modifier.fillMaxSize().padding(24.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // A null contentDescription marks the icon as decorative for accessibility
                        // services, while the two texts below carry the message.
                        Icon(
                            imageVector = CommonIcons.events,
                            contentDescription = null,
                            modifier = Modifier.size(48.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                        Spacer(Modifier.height(12.dp))
                        Text(
                            text = "По объекту пока нет событий",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        Spacer(Modifier.height(4.dp))
                        Text(
                            text = "События появляются автоматически: создание партии, отгрузка, приёмка, начало смены, фото, отчёт.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            } else {
                // Spacing between rows is zero, so any gap between events has to come from the
                // item content itself. The value 17 is passed to ItemsContentLambda unchanged.
                LazyColumn(
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
                    verticalArrangement = Arrangement.spacedBy(0.dp),
                    content = ItemsContentLambda(17, items, navigator),
                )
            }
        }
    }
}
