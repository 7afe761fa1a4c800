/*
 * Renders a card listing problem categories with their counts, read from the shared dashboard
 * state passed in as a MutableState. Reading value during composition makes the card recompose
 * whenever that state is replaced.
 */
package app.action

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Секция "Категории проблем" на дашборде: заголовок и строка на каждую
 * категорию со счётчиком из состояния дашборда.
 */
@Composable
fun CategoryProblemsCard(categoryState: MutableState<AiDashboardUiState>) = Card {
	Column(Modifier.padding(16.dp)) {
		Text("Категории проблем", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)

		Spacer(Modifier.height(12.dp))

		// Both fields come from the same state snapshot, so the counts and the error stay
		// consistent within one composition.
		val categoryCounts = categoryState.value.categoryCounts

		val categoryReasonsError = categoryState.value.error

		// The single dashboard error is passed to every row. An empty collection leaves only the
		// title.
		categoryCounts.forEach { (category, count) ->
			CategoryCountRow(category, count, categoryReasonsError)
		}
	}
}
