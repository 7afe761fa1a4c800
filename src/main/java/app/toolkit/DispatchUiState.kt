package app.toolkit

/** A dispatch's team setup: the number of teams, the roles chosen and the counts set per role. */
data class DispatchUiState(
    val teamSize: Int = 1,
    val selected: Set<String> = emptySet(),
    val overrides: Map<String, Int> = emptyMap(),
)
