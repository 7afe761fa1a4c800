package state

/** The status list the foreman filters by, with its loading state. */
data class ForemanFilter(
    val items: List<String> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
)
