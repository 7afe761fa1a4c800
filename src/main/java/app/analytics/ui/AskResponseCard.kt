package app.analytics.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import kotlinx.serialization.json.JsonPrimitive

/** The answer of a question asked ([AnsweredState]): its text, or "Нет ответа". */
@Composable
fun AskResponseCard(status: AskStatus.Done) {
    when (status) {
        is AnsweredState -> {
            val answer = status.response.answer
            Text((answer as? JsonPrimitive)?.content ?: answer?.toString() ?: "Нет ответа", style = MaterialTheme.typography.bodyMedium)
        }
    }
}
