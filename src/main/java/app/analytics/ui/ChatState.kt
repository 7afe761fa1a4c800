package app.analytics.ui

/**
 * fetchFacts sets a sheet's state to ChatReadyState or ChatErrorState.
 */
sealed interface ChatState
