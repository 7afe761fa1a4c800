package app.analytics.ui

import com.talvitor.work.presentation.screens.curator.insights.CuratorInsightsViewModel

/**
 * fetchFacts sets a sheet's state to ChatReadyState or ChatErrorState.
 */
sealed interface ChatState

/** A person's day while it loads (InsightsActions sets it before [fetchFacts] runs). */
object LambdaSpec : ChatState

/** Loads the person's day into the sheet ([fetchFacts]). */
suspend fun FetchFactsCoroutine(viewModel: CuratorInsightsViewModel, day: String, userId: String) = viewModel.fetchFacts(day, userId)
