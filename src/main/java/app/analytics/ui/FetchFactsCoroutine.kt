/*
 * Loads one person's day of facts and writes it into the open person sheet as a ready or error
 * state.
 */
package app.analytics.ui

import com.talvitor.work.presentation.screens.curator.insights.CuratorInsightsViewModel
import kotlinx.coroutines.flow.update

suspend fun CuratorInsightsViewModel.fetchFacts(
    day: String,
    userId: String,
) {
    repository.sendReport("today", day, userId)
        .onSuccess { facts ->
            mutableState.update { state ->
                val person = state.person
                // Keeps the state unchanged if the sheet is closed or now shows another user, so a
                // slow reply cannot overwrite a sheet opened for someone else.
                if (person == null || person.userId != userId) state
                else state.copy(person = person.copy(state = ChatReadyState(facts)))
            }
        }
        .onFailure { error ->
            mutableState.update { state ->
                val person = state.person
                // This is the same guard as on the success path, applied before the error message
                // is stored.
                if (person == null || person.userId != userId) state
                else state.copy(
                    person = person.copy(
                        state = ChatErrorState(error.message ?: "Не удалось загрузить сутки")
                    )
                )
            }
        }
}
