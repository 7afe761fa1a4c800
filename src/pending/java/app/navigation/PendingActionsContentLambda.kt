/*
 * Draws the body of the pending-actions screen inside the padding it is given. Because
 * actions.value is read during composition, the content follows that state as the queue changes.
 * It shows either a confirmation that the queue is empty, or a summary card above a scrolling
 * list. The view model is passed on to the summary and list helpers.
 */
package app.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.local.database.entities.PendingActionEntity
import app.navigation.PendingActionListBuilder
import com.talvitor.work.presentation.screens.offline.PendingActionsViewModel
import app.navigation.PendingSummaryCard

internal class PendingActionsContentLambda(
  private val actions: State<List<PendingActionEntity>>,
  private val viewModel: PendingActionsViewModel,
) : @Composable (PaddingValues) -> Unit {
  @Composable
  override fun invoke(padding: PaddingValues) {
    // An empty list selects the confirmation. Any entry, whatever its status, selects the list
    // branch.
    if (actions.value.isEmpty()) {
      // Nothing queued: centered "all sent" message
      Box(
        modifier = Modifier.padding(padding).fillMaxSize().padding(32.dp),
        contentAlignment = Alignment.Center,
      ) {
        // The icon, title, explanation and storage summary are stacked, with spacers of 12, 8 and
        // 24 dp between them.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
          Text("✅", fontSize = 64.sp)
          Spacer(modifier = Modifier.height(12.dp))
          Text(text = "Всё отправлено", fontSize = 20.sp, fontWeight = FontWeight.Bold)
          Spacer(modifier = Modifier.height(8.dp))
          Text(text = "Все ваши действия успешно дошли до сервера", fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center)
          Spacer(modifier = Modifier.height(24.dp))
          // The view model's storage summary is shown even when nothing is queued.
          Text(text = viewModel.getPhotoStorageSummary(), fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
      }
    } else {
      // The received padding is applied before fillMaxSize, so the content starts inside the
      // insets it was given.
      Column(modifier = Modifier.padding(padding).fillMaxSize()) {
        Card(
          modifier = Modifier.fillMaxWidth().padding(16.dp),
          colors = CardDefaults.cardColors(containerColor = Color(0xFFFEF3C7)),
        ) {
          // The summary reads the same actions state as the list below it.
          PendingSummaryCard(viewModel = viewModel, actions = actions)
        }
        // Items are spaced 8 dp apart with 16 dp side padding, which matches the card's outer
        // padding.
        LazyColumn(
          contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
          verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
          PendingActionListBuilder(actions = actions, viewModel = viewModel)
        }
      }
    }
  }
}
